package project.eatl.holidaybd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the Buddhist holidays, type 6, the way ActivityPublicHoliday lists the public ones.
 */
public class ActivityBuddhistHoliday extends ActivityPublicHoliday
{
	@Override
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		return sqlConnect.getBuddhistHolidayRecord();
	}
}
