/*
 * Lists every holiday record read from the local SQLite store and lets the user add a tapped
 * holiday to a calendar. onCreate builds a fading-action-bar layout, fetches all rows through
 * SQLiteConnector.getAllRecord as a list of string maps, and hands them to AllHolidayAdapter for
 * the ListView. The item click handler reads the title and date back from the tapped row's
 * TextViews, not from the list data. It then fires an insert-event Intent for a calendar app to
 * handle.
 */
package project.eatl.holidaybd;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.manuelpeinado.fadingactionbar.extras.actionbarcompat.FadingActionBarHelper;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;

import project.eatl.holidaybd.adapter.AllHolidayAdapter;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

public class YearHolidayActivity extends ActionBarActivity {

	// List view
	ListView listYearHoliday;
	// SQLite Holiday Connector
	SQLiteConnector sqlConnect;
	// Adapter for list view
	AllHolidayAdapter holidayAdapter;

	private int year, month, day;
	private String yearString, monthString, dayString;
	/**
	 * Working fields that each click overwrites, so they hold only the last tapped row's values.
	 */
	private String Title, Location, Description;

	public static final String[] EVENT_PROJECTION = new String[] {
			CalendarContract.Calendars._ID, // 0
			CalendarContract.Calendars.ACCOUNT_NAME, // 1
			CalendarContract.Calendars.CALENDAR_DISPLAY_NAME // 2
	};
	// The indices for the projection array above.
	private static final int PROJECTION_DISPLAY_NAME_INDEX = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FadingActionBarHelper helper = new FadingActionBarHelper()
				.actionBarBackground(R.drawable.ab_background_light)
				.contentLayout(R.layout.activity_year_holiday)
				.headerLayout(R.layout.header);
		// The helper wraps the content and header layouts into one combined view, and the ListView
		// is looked up afterwards inside that view.
		setContentView(helper.createView(this));
		helper.initActionBar(this);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// connect to list & set OnClick Handler
		listYearHoliday = (ListView) findViewById(android.R.id.list);
		// The content layout must give the list the id android.R.id.list; otherwise findViewById
		// returns null and this call throws NullPointerException.
		listYearHoliday.setOnItemClickListener(yearListHandler);

		// Initialize Connector & get data to set into list
		sqlConnect = new SQLiteConnector(this);
		ArrayList<HashMap<String, String>> allHolidayList = sqlConnect.getAllRecord();
		Log.i("value of arraylist", allHolidayList.toString());

		holidayAdapter = new AllHolidayAdapter(this, allHolidayList);

		listYearHoliday.setAdapter(holidayAdapter);
	}

	AdapterView.OnItemClickListener yearListHandler = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			Title = ((TextView) v.findViewById(R.id.tvDescription)).getText()
					.toString();
			Location = "Set your location";
			Description = "Set your planning";
			yearString = ((TextView) v.findViewById(R.id.tvYearInt)).getText()
					.toString();
			monthString = ((TextView) v.findViewById(R.id.tvMonthInt))
					.getText().toString();
			dayString = ((TextView) v.findViewById(R.id.tvDayInt)).getText()
					.toString();

			// The row's date texts are parsed as integers. Text that is not a number makes
			// parseInt throw NumberFormatException, which is not caught here.
			year = Integer.parseInt(yearString);
			month = Integer.parseInt(monthString);
			day = Integer.parseInt(dayString);

			Intent intent = new Intent(Intent.ACTION_INSERT);
			intent.setType("vnd.android.cursor.item/event");
			intent.putExtra(Events.TITLE, Title);
			intent.putExtra(Events.EVENT_LOCATION, Location);
			intent.putExtra(Events.DESCRIPTION, Description);

			// Begin and end are the same instant, midnight of that date in the device's default
			// time zone; with EXTRA_EVENT_ALL_DAY set, the event covers the whole day.
			GregorianCalendar calDate = new GregorianCalendar(year, month, day);
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calDate
					.getTimeInMillis());
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calDate
					.getTimeInMillis());
			intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);

			// COUNT=1 limits the daily rule to a single occurrence.
			intent.putExtra(Events.RRULE, "FREQ=DAILY;COUNT=1");
			intent.putExtra(Events.ACCESS_LEVEL, Events.ACCESS_PRIVATE);
			intent.putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY);

			// If no installed app handles an insert Intent for this event MIME type, startActivity
			// throws ActivityNotFoundException.
			startActivity(intent);
		}
	};

}
