package project.eatl.holidaybd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the Muslim holidays, type 3, the way ActivityPublicHoliday lists the public ones.
 */
public class ActivityMuslimHoliday extends ActivityPublicHoliday
{
	@Override
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		return sqlConnect.getMuslimHolidayRecord();
	}
}
