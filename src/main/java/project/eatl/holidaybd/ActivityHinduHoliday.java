package project.eatl.holidaybd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the Hindu holidays, type 4, the way ActivityPublicHoliday lists the public ones.
 */
public class ActivityHinduHoliday extends ActivityPublicHoliday
{
	@Override
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		return sqlConnect.getHinduHolidayRecord();
	}
}
