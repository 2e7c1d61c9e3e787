/*
 * Shows a list of holiday rows read from SQLite, and a tap on any row hands that holiday to the
 * device calendar app. onCreate builds the list: it creates the SQLiteConnector, asks
 * getHolidayRecord for rows and wraps them in an AllHolidayAdapter. The click listener then reads
 * the title and the numeric date back out of the tapped row's text views, not out of the list
 * data, and sends them in an ACTION_INSERT intent. The connector has to exist before
 * getHolidayRecord runs, and onCreate's order of steps makes sure of that.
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

public class ActivityPublicHoliday extends ActionBarActivity
{
	public static final String[] EVENT_PROJECTION = new String[] { Calendars._ID, // 0
		Calendars.ACCOUNT_NAME, // 1
		Calendars.CALENDAR_DISPLAY_NAME // 2
	};
	// The indices for the projection array above.
	private static final int PROJECTION_DISPLAY_NAME_INDEX = 2;
	
	ListView listPublicHoliday;
	AllHolidayAdapter holidayAdapter;
	SQLiteConnector sqlConnect;
	
	/**
	 * Scratch values for the last tapped row; each tap overwrites all of them before the intent is
	 * built, so nothing carries over from one tap to the next.
	 */
	private String Title;
	private String Location;
	private String Description;
	private String yearString;
	private String monthString;
	private String dayString;
	
	private int day, month, year;
	
	// Opens the calendar app to add the tapped holiday as an all-day event
	AdapterView.OnItemClickListener publicListHandler = new AdapterView.OnItemClickListener()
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
			// nothing here catches it.
			year = Integer.parseInt(yearString);
			month = Integer.parseInt(monthString);
			day = Integer.parseInt(dayString);
			
			Intent intent = new Intent(Intent.ACTION_INSERT);
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra(Events.TITLE, Title);
			intent.putExtra(Events.EVENT_LOCATION, Location);
			intent.putExtra(Events.DESCRIPTION, Description);
			
			// GregorianCalendar counts months from zero, so a month value of 5 gives June, and the
			// time is midnight in the device's default zone. Begin and end are the same instant,
			// and ALL_DAY marks the event as covering the whole day.
			GregorianCalendar calDate = new GregorianCalendar(year, month, day);
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calDate.getTimeInMillis());
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calDate.getTimeInMillis());
			intent.putExtra(Events.ALL_DAY, true);
			intent.putExtra(Events.RRULE, "FREQ=DAILY;COUNT=1");
			intent.putExtra(Events.ACCESS_LEVEL, Events.ACCESS_PRIVATE);
			intent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);
			// If no installed app handles the insert intent, startActivity throws
			// ActivityNotFoundException.
			startActivity(intent);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the list lookup finds no view.
		setContentView(R.layout.activity_public_holiday);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		listPublicHoliday = (ListView) findViewById(R.id.list_all_holiday);
		listPublicHoliday.setOnItemClickListener(publicListHandler);
		
		// Created before getHolidayRecord is called, because that method reads through this
		// connector and would throw NullPointerException without it.
		sqlConnect = new SQLiteConnector(ActivityPublicHoliday.this);
		
		ArrayList<HashMap<String, String>> holidayList = getHolidayRecord();
		Log.i("value of arraylist", String.valueOf(holidayList.size()));
		
		holidayAdapter = new AllHolidayAdapter(ActivityPublicHoliday.this, holidayList);
		listPublicHoliday.setAdapter(holidayAdapter);
		
	}
	
	// The other type screens extend this one and list their own type here
	ArrayList<HashMap<String, String>> getHolidayRecord()
	{
		// Returns the connector's list as it is; each map is one row that AllHolidayAdapter draws
		// and that the click listener later reads back from the row views.
		return sqlConnect.getPublicHolidayRecord();
	}
	
}
