package project.eatl.holidaybd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the Christian holidays, type 5, the way ActivityPublicHoliday lists the public ones.
 */
public class ActivityChristianHoliday extends ActivityPublicHoliday
{
	@Override
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		return sqlConnect.getChristianHolidayRecord();
	}
}
