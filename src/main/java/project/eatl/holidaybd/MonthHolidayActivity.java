/*
 * Lists the holidays returned by SQLiteConnector.getMonthlyRecord, and a tap on any row opens the
 * calendar app with that holiday prefilled as a private, busy, all-day event. onCreate sets the
 * layout, attaches the click listener, creates the connector and feeds the rows into an
 * AllHolidayAdapter. The listener takes the title and the numeric year, month and day from the
 * tapped row's text views and builds an ACTION_INSERT intent from them.
 */
package project.eatl.holidaybd;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

import project.eatl.holidaybd.adapter.AllHolidayAdapter;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

public class MonthHolidayActivity extends ActionBarActivity
{
	public static final String[] EVENT_PROJECTION = new String[] { Calendars._ID, // 0
		Calendars.ACCOUNT_NAME, // 1
		Calendars.CALENDAR_DISPLAY_NAME // 2
	};
	// The indices for the projection array above.
	private static final int PROJECTION_DISPLAY_NAME_INDEX = 2;
	
	ListView listMonthHoliday;
	AllHolidayAdapter monthHolidayAdapter;
	SQLiteConnector sqlConnect;
	
	/**
	 * These fields are overwritten on each tap; they only carry values from the tapped row into
	 * the intent.
	 */
	private String Title;
	private String Location;
	private String Description;
	private String yearString;
	private String monthString;
	private String dayString;
	
	private int day, month, year;
	
	// Opens the calendar app to add the tapped holiday as an all-day event
	AdapterView.OnItemClickListener monthListHandler = new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index, long id)
		{
			
			Title = ((TextView) view.findViewById(R.id.tvDescription)).getText().toString();
			Location = "Set your location";
			Description = "Set your planning";
			yearString = ((TextView) view.findViewById(R.id.tvYearInt)).getText().toString();
			monthString = ((TextView) view.findViewById(R.id.tvMonthInt)).getText().toString();
			dayString = ((TextView) view.findViewById(R.id.tvDayInt)).getText().toString();
			
			// Text that is not a plain integer makes parseInt throw NumberFormatException, and
			// this listener does not catch it.
			year = Integer.parseInt(yearString);
			month = Integer.parseInt(monthString);
			day = Integer.parseInt(dayString);
			
			Intent intent = new Intent(Intent.ACTION_INSERT);
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra(Events.TITLE, Title);
			intent.putExtra(Events.EVENT_LOCATION, Location);
			intent.putExtra(Events.DESCRIPTION, Description);
			
			// GregorianCalendar counts months from zero, so a month value of 0 gives January; the
			// instant is midnight in the device's default zone and is used for both begin and end.
			GregorianCalendar calDate = new GregorianCalendar(year, month, day);
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calDate.getTimeInMillis());
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calDate.getTimeInMillis());
			intent.putExtra(Events.ALL_DAY, true);
			intent.putExtra(Events.RRULE, "FREQ=DAILY;COUNT=1");
			intent.putExtra(Events.ACCESS_LEVEL, Events.ACCESS_PRIVATE);
			intent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
			// startActivity throws ActivityNotFoundException when no installed app accepts the
			// insert intent.
			startActivity(intent);
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_month_holiday);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		listMonthHoliday = (ListView) findViewById(R.id.list_monthly_holiday);
		listMonthHoliday.setOnItemClickListener(monthListHandler);
		
		// The connector is created before the query below, which reads through it.
		sqlConnect = new SQLiteConnector(MonthHolidayActivity.this);
		
		// HomeActivity counts this same list for its reminder line, so the two screens show the
		// same number of holidays.
		ArrayList<HashMap<String, String>> holidayList = sqlConnect.getMonthlyRecord();
		Log.i("value of arraylist", String.valueOf(holidayList.size()));
		
		monthHolidayAdapter = new AllHolidayAdapter(MonthHolidayActivity.this, holidayList);
		listMonthHoliday.setAdapter(monthHolidayAdapter);
		
	}
}
