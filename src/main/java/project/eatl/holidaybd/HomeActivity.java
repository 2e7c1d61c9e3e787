/*
 * Builds the home screen: today's date in Bangla, three labels that open the monthly, yearly and
 * by-type holiday lists, and a line about how many holidays fall in this month. onCreate formats
 * today's date in Asia/Dhaka time, converts the month name and each day digit through EngToBangla,
 * and counts the rows returned by SQLiteConnector.getMonthlyRecord. A single DeviceTest result
 * decides, for every label, whether the text is set directly or drawn through
 * BengaliUnicodeString. The back key is intercepted so the user is asked before the screen closes.
 */
package project.eatl.holidaybd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import project.eatl.holidaybd.adapter.EngToBangla;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

public class HomeActivity extends ActionBarActivity
{
	TextView tvTodayEng, tvDateBN, tvTodayBN, tvHolidayMonth, tvMonthNameEng, tvMonthNameBN, tvHolidayYear,
		tvHolidayTypes, tvReminds;
	Button tvDateEng;
	/**
	 * strDate holds today's formatted date, and dateParts holds its three hyphen-separated pieces.
	 */
	private String strDate;
	private String[] dateParts;
	private String homePageDate;
	private String holidayCount;
	
	SQLiteConnector sqlConnect;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
			// finish() only marks the activity to close; onCreate does not return here, so the
			// rest of the setup still runs.
			if (getIntent().getBooleanExtra("EXIT", false))
			{
				finish();
			}
		
		// Only an exact "yes" from this check makes the labels below use plain setText. matches
		// tests the whole string against the pattern, so any other result routes the text through
		// BengaliUnicodeString instead.
		String bng = EngToBangla.DeviceTest("");
		
		tvTodayEng = (TextView) findViewById(R.id.tvTodayEng);
		tvHolidayMonth = (TextView) findViewById(R.id.tvHolidayMonth);
		tvHolidayYear = (TextView) findViewById(R.id.tvHolidayYear);
		tvHolidayTypes = (TextView) findViewById(R.id.tvHolidayCalendar);
		tvReminds = (TextView) findViewById(R.id.tvReminds);
		
		tvMonthNameEng = (TextView) findViewById(R.id.tvMonthNameEng);
		tvDateEng = (Button) findViewById(R.id.tvDateEng);
		
		tvHolidayMonth.setOnClickListener(monthlyList);
		tvHolidayYear.setOnClickListener(yearlyList);
		tvHolidayTypes.setOnClickListener(typeHoliday);
		
		// Today is formatted in Asia/Dhaka time whatever the device zone is. The output is year,
		// full month name and two-digit day, joined by hyphens. The month name is in English, as
		// BanglaMonthName expects.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMMM-dd", Locale.ENGLISH);
		sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
		Date now = new Date();
		strDate = sdf.format(now);
		// For a date such as 2015-March-07 this gives {"2015", "March", "07"}; an English month
		// name holds no hyphen, so there are always three parts.
		dateParts = strDate.split("-");
		
		String monthName = EngToBangla.BanglaMonthName(dateParts[1]);
		// Split the two-digit day into single characters and convert each to a Bangla digit
		String[] datePart = dateParts[2].split("(?!^)");
		// With day 07, datePart is {"0", "7"}. Because dd always pads to two digits, both indexes
		// exist, and homePageDate becomes the two Bangla digits joined.
		String datePart1 = EngToBangla.BanglaDigit(datePart[0]);
		String datePart2 = EngToBangla.BanglaDigit(datePart[1]);
		homePageDate = datePart1 + datePart2;
		try
		{
			// These escaped strings are the Bangla label texts; the \n in the last three of them
			// splits each of those labels over two lines.
			String todayText = "\u0986\u099c";
			String monthlyHoliday = "\u09ae\u09be\u09b8\u09c7\u09b0\n\u099b\u09c1\u099f\u09bf";
			String yearlyHoliday = "\u09ac\u099b\u09b0\u09c7\u09b0\n\u099b\u09c1\u099f\u09bf";
			String holidayCalendar = "\u099b\u09c1\u099f\u09bf\u09b0\n\u09a7\u09b0\u09a8";
			if (bng.matches("yes"))
			{
				tvTodayEng.setText(todayText);
				tvMonthNameEng.setText(monthName);
				tvDateEng.setText(homePageDate);
				tvHolidayMonth.setText(monthlyHoliday);
				tvHolidayYear.setText(yearlyHoliday);
				tvHolidayTypes.setText(holidayCalendar);
			}
			else
			{
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, todayText, tvTodayEng);
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, monthName, tvMonthNameEng);
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, homePageDate, tvDateEng);
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, monthlyHoliday, tvHolidayMonth);
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, yearlyHoliday, tvHolidayYear);
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, holidayCalendar, tvHolidayTypes);
				
			}
		}
		catch (Exception e)
		{
			// A failure while setting any label is only logged; labels not yet set keep whatever
			// text they had, and the rest of onCreate still runs.
			e.printStackTrace();
		}
		
		sqlConnect = new SQLiteConnector(HomeActivity.this);
		// The count is the size of the same list that MonthHolidayActivity shows, so the number
		// here matches the rows on that screen.
		int mNum = sqlConnect.getMonthlyRecord().size();
		
		String remain = String.valueOf(mNum);
		int checkRemain = remain.length();
		// A count of 12 splits into "1" and "2", and each is converted and joined; a one-digit
		// count such as 5 is converted as a whole in the else branch.
		if (checkRemain > 1)
		{
			String remainPart[] = remain.split("(?!^)");
			String remPart1 = EngToBangla.BanglaDigit(remainPart[0]);
			String remPart2 = EngToBangla.BanglaDigit(remainPart[1]);
			holidayCount = remPart1 + remPart2;
		}
		else
		{
			holidayCount = EngToBangla.BanglaDigit(remain);
		}
		
		// A positive count is inserted into one escaped sentence, while zero uses a separate
		// sentence with no number. Every branch makes tvReminds visible.
		if (mNum > 0)
		{
			if (bng.matches("yes"))
			{
				tvReminds.setText("\u098f\u0987 \u09ae\u09be\u09b8\u09c7 " + holidayCount
					+ "\u099f\u09bf \u099b\u09c1\u099f\u09bf \u09b0\u09df\u09c7\u099b\u09c7");
				tvReminds.setVisibility(View.VISIBLE);
			}
			else
			{
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this, "\u098f\u0987 \u09ae\u09be\u09b8\u09c7 " + holidayCount
					+ "\u099f\u09bf \u099b\u09c1\u099f\u09bf \u09b0\u09df\u09c7\u099b\u09c7", tvReminds);
				tvReminds.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (bng.matches("yes"))
			{
				tvReminds.setText("\u098f\u0987 \u09ae\u09be\u09b8\u09c7 \u0995\u09cb\u09a8 \u099b\u09c1\u099f\u09bf \u09a8\u09c7\u0987");
				tvReminds.setVisibility(View.VISIBLE);
			}
			else
			{
				BengaliUnicodeString.getBengaliUTF(HomeActivity.this,
					"\u098f\u0987 \u09ae\u09be\u09b8\u09c7 \u0995\u09cb\u09a8 \u099b\u09c1\u099f\u09bf \u09a8\u09c7\u0987", tvReminds);
				tvReminds.setVisibility(View.VISIBLE);
			}
		}
		
	}
	
	/**
	 * The listeners are field initializers, so they already exist when onCreate attaches them to
	 * the three labels.
	 */
	View.OnClickListener yearlyList = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(HomeActivity.this, YearHolidayActivity.class);
			startActivity(intent);
		}
	};
	
	View.OnClickListener monthlyList = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(HomeActivity.this, MonthHolidayActivity.class);
			startActivity(intent);
		}
	};
	
	View.OnClickListener typeHoliday = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent = new Intent(HomeActivity.this, TypeHolidayActivity.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Replaces the default back action. The dialog is not cancelable, so touching outside it or
	 * pressing back does not close it; only its buttons do. Yes dismisses the dialog and finishes
	 * this activity, and No just dismisses it.
	 */
	@Override
	public void onBackPressed()
	{
		
		Log.i("inside backpress method", "Click on back button");
		AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
		builder.setTitle("Govt Holiday'15");
		builder.setMessage("Exit from application ?");
		builder.setCancelable(false);
		
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				finish();
			}
		});
		
		builder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
			
		});
		
		builder.show();
		
	}
	
	/**
	 * Looks up the platform's action_bar_container view by resource name in the android package;
	 * getIdentifier returns 0 when no resource has that name.
	 */
	public View getActionBarView()
	{
		Window window = getWindow();
		View v = window.getDecorView();
		int resId = getResources().getIdentifier("action_bar_container", "id", "android");
		return v.findViewById(resId);
	}
	
}
