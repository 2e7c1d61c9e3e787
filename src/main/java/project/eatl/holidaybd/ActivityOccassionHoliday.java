package project.eatl.holidaybd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the occasion (government) holidays, type 2, the way ActivityPublicHoliday lists the public ones.
 */
public class ActivityOccassionHoliday extends ActivityPublicHoliday
{
	@Override
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		return sqlConnect.getOccassionHolidayRecord();
	}
}
