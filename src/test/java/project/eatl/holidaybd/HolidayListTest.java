/*
 * Robolectric tests for the holiday list screens. Each type button on TypeHolidayActivity opens
 * its own screen, whose rows all carry that type code, and adapter rows show the zero-based stored
 * month as a Bangla date with a days-left line. Tapping a row in the year, month or type list
 * starts a calendar insert intent for that day, and Up leads to HomeActivity or
 * TypeHolidayActivity. Expected counts come from SQLiteConnector over the bundled data, and the
 * list helper must run before a ListView's children are read.
 */
package project.eatl.holidaybd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.eatl.holidaybd.adapter.AllHolidayAdapter;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

// The type lists, a holiday row, adding it to the calendar, and Up
@RunWith(RobolectricTestRunner.class)
public class HolidayListTest {

    // The types menu's buttons, in the order of the type codes 1 to 7
    static final int[] TYPE_BUTTONS = { R.id.btn_public_holiday, R.id.btn_occasion_holiday, R.id.btn_muslim_holiday,
            R.id.btn_hindu_holiday, R.id.btn_christian_holiday, R.id.btn_buddhist_holiday, R.id.btn_bank_holiday };

    /**
     * The id must name a TextView, or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * populateItems makes the shadow lay out the adapter's rows as children, which getChildAt(0)
     * in the tap test depends on.
     */
    private static ListView list(Activity screen, int id) {
        ListView list = (ListView) screen.findViewById(id);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void eachTypeButtonListsOnlyItsType() {
        Class<?>[] screens = { ActivityPublicHoliday.class, ActivityOccassionHoliday.class, ActivityMuslimHoliday.class,
                ActivityHinduHoliday.class, ActivityChristianHoliday.class, ActivityBuddhistHoliday.class,
                ActivityBankHoliday.class };
        // One connector serves every query
        SQLiteConnector connector = new SQLiteConnector(RuntimeEnvironment.getApplication());
        for (int i = 0; i < TYPE_BUTTONS.length; i++) {
            // A fresh TypeHolidayActivity for each button, so getNextStartedActivity returns the
            // intent from this click alone.
            TypeHolidayActivity types = Robolectric.buildActivity(TypeHolidayActivity.class).setup().get();
            types.findViewById(TYPE_BUTTONS[i]).performClick();
            Intent intent = shadowOf(types).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The screen is built with the intent the button sent, so it starts as it would from
            // the menu.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            // Button i carries type code i + 1, e.g. the bank button at index 6 expects rows of
            // type "7".
            String type = String.valueOf(i + 1);
            int expected = 0;
            for (HashMap<String, String> row : connector.getAllRecord()) {
                expected += type.equals(row.get(SQLiteConnector.TAG_TYPE)) ? 1 : 0;
            }
            ListView list = list(screen, R.id.list_all_holiday);
            // Guards against a type with no rows, where 0 equals 0 would pass without checking any
            // view.
            assertTrue(expected > 0);
            assertEquals(expected, list.getAdapter().getCount());
            for (int r = 0; r < expected; r++) {
                // tvType shows the raw stored code, not a label.
                assertEquals(type, text(list.getAdapter().getView(r, null, list), R.id.tvType));
            }
        }
    }

    @Test
    public void rowShowsDescriptionBanglaDateAndDaysLeft() {
        YearHolidayActivity year = Robolectric.buildActivity(YearHolidayActivity.class).setup().get();
        ListView list = list(year, android.R.id.list);
        // The stored data is for 2015 (the tap test checks the first row's year), so this row's
        // date lies behind the real clock and tvRemain shows its fixed text instead of a count.
        View victoryDay = list.getAdapter().getView(40, null, list);
        assertEquals("বিজয় দিবস", text(victoryDay, R.id.tvDescription));
        assertEquals("ডিসেম্বর ১৬", text(victoryDay, R.id.tvDate));
        assertEquals("1", text(victoryDay, R.id.tvType));
        assertEquals("ছুটি বিগত হ\u09dfেছে", text(victoryDay, R.id.tvRemain));

        HashMap<String, String> future = new HashMap<>();
        // Stored months are zero-based, so "05" shows as the sixth month; a day in next year's
        // sixth month is always roughly 160 to 530 days away, hence the three-digit pattern below.
        future.put(SQLiteConnector.TAG_DATE, (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-05-10");
        future.put(SQLiteConnector.TAG_DESCRIPTION, "বাজেট দিবস");
        future.put(SQLiteConnector.TAG_TYPE, "7");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(future);
        View row = new AllHolidayAdapter(year, rows).getView(0, null, list);
        assertEquals("জুন ১০", text(row, R.id.tvDate));
        assertTrue(text(row, R.id.tvRemain).matches("বাকী র\u09dfেছে [০-৯]{3} দিন"));

        // On 25 February, with French as the device language, 5 March is named and 8 days away
        Locale.setDefault(Locale.FRENCH);
        // Stored month "02" is the third month, so the row names March; from the mocked day, 3
        // days finish February 2026 and 5 more reach the 5th, giving 8.
        future.put(SQLiteConnector.TAG_DATE, "2026-02-05");
        try (MockedConstruction<Date> clock = RulesTest.dhakaDay(2026, Calendar.FEBRUARY, 25)) {
            // Built inside the block so the days-left count uses the mocked "now"; closing the
            // block restores real Date construction.
            row = new AllHolidayAdapter(year, rows).getView(0, null, list);
        }
        assertEquals("মার্চ ০৫", text(row, R.id.tvDate));
        assertEquals("বাকী র\u09dfেছে ৮ দিন", text(row, R.id.tvRemain));
    }

    @Test
    public void tappingARowOfEachListInsertsAnAllDayEvent() {
        // One screen for each list kind: the whole year, this month, and one type list.
        Activity[] screens = { Robolectric.buildActivity(YearHolidayActivity.class).setup().get(),
                Robolectric.buildActivity(MonthHolidayActivity.class).setup().get(),
                Robolectric.buildActivity(ActivityBankHoliday.class).setup().get() };
        int[] lists = { android.R.id.list, R.id.list_monthly_holiday, R.id.list_all_holiday };
        for (int i = 0; i < screens.length; i++) {
            ListView list = list(screens[i], lists[i]);
            // The first laid-out row, whose hidden int fields give the expected time.
            View row = list.getChildAt(0);
            list.performItemClick(row, 0, 0);
            Intent intent = shadowOf(screens[i]).getNextStartedActivity();
            assertEquals(Intent.ACTION_INSERT, intent.getAction());
            assertEquals(text(row, R.id.tvDescription), intent.getStringExtra(CalendarContract.Events.TITLE));
            // tvMonthInt holds the zero-based month that GregorianCalendar expects, and the result
            // is local midnight of that day, expected as both begin and end.
            long day = new GregorianCalendar(Integer.parseInt(text(row, R.id.tvYearInt)),
                    Integer.parseInt(text(row, R.id.tvMonthInt)), Integer.parseInt(text(row, R.id.tvDayInt))).getTimeInMillis();
            assertEquals(day, intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
            assertEquals(day, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
            assertTrue(intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false));
            // The year list's first row is fixed by the bundled data.
            if (i == 0) {
                assertEquals("ইংরেজি নববর্ষ", intent.getStringExtra(CalendarContract.Events.TITLE));
                assertEquals(new GregorianCalendar(2015, Calendar.JANUARY, 1).getTimeInMillis(), day);
            }
        }
    }

    @Test
    public void upGoesToTheParentScreen() {
        Class<?>[] screens = { MonthHolidayActivity.class, YearHolidayActivity.class, TypeHolidayActivity.class,
                ActivityPublicHoliday.class, ActivityOccassionHoliday.class, ActivityMuslimHoliday.class,
                ActivityHinduHoliday.class, ActivityChristianHoliday.class, ActivityBuddhistHoliday.class,
                ActivityBankHoliday.class };
        for (int i = 0; i < screens.length; i++) {
            ActionBarActivity screen = Robolectric.buildActivity(screens[i].asSubclass(ActionBarActivity.class)).setup().get();
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            // The first three screens go Up to HomeActivity, and the seven type screens go to
            // TypeHolidayActivity.
            Class<?> parent = i < 3 ? HomeActivity.class : TypeHolidayActivity.class;
            assertEquals(parent.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
        }
    }
}
