package project.eatl.holidaybd;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the bank holidays, type 7, the way ActivityPublicHoliday lists the public ones.
 */
public class ActivityBankHoliday extends ActivityPublicHoliday
{
	@Override
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		return sqlConnect.getBankHolidayRecord();
	}
}
