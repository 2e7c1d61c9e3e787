/*
 * Robolectric tests for HomeActivity. Its labels show today's Dhaka date in Bangla and this
 * month's holiday count, an EXIT extra makes it finish at once, and Back asks in a dialog before
 * finishing. Its three labels start the month, year and type screens; open clicks a label, checks
 * the started intent and builds the target from it. bangla and dhaka derive the expected text from
 * the real clock, so the assertions hold on any day.
 */
package project.eatl.holidaybd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import project.eatl.holidaybd.adapter.EngToBangla;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

// The home screen, leaving it, and the three screens its labels open
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /**
     * Maps each ASCII digit to the Bengali digit at the same offset from U+09E6, e.g. "16" becomes
     * "১৬"; only digit strings give Bangla digits.
     */
    static String bangla(String digits) {
        StringBuilder out = new StringBuilder();
        for (char c : digits.toCharArray()) {
            out.append((char) (c - '0' + '\u09e6'));
        }
        return out.toString();
    }

    /**
     * A US locale makes MMMM give the English month name that BanglaMonthName takes, whatever the
     * device language.
     */
    static String dhaka(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return format.format(new Date());
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T open(int label, Class<T> screen) {
        home.findViewById(label).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen starts from the intent the label sent, once its class is confirmed.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void homeShowsTodayAndThisMonthsCount() {
        assertEquals("আজ", text(home, R.id.tvTodayEng));
        assertEquals(EngToBangla.BanglaMonthName(dhaka("MMMM")), text(home, R.id.tvMonthNameEng));
        assertEquals(bangla(dhaka("dd")), text(home, R.id.tvDateEng));
        assertEquals("মাসের\nছুটি", text(home, R.id.tvHolidayMonth));
        assertEquals("বছরের\nছুটি", text(home, R.id.tvHolidayYear));
        assertEquals("ছুটির\nধরন", text(home, R.id.tvHolidayCalendar));
        // Taken from getMonthlyRecord over the bundled data, so the check follows whatever month
        // the clock is in; it must be nonzero for the sentence to be tested.
        int count = new SQLiteConnector(home).getMonthlyRecord().size();
        assertTrue(count > 0);
        assertEquals("এই মাসে " + bangla(String.valueOf(count)) + "টি ছুটি র\u09dfেছে", text(home, R.id.tvReminds));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvReminds).getVisibility());

        Intent exit = new Intent(home, HomeActivity.class).putExtra("EXIT", true);
        // An EXIT extra makes the activity finish during setup.
        assertTrue(Robolectric.buildActivity(HomeActivity.class, exit).setup().get().isFinishing());

        // On 5 March, with French as the device language, the month is still named in Bangla
        Locale.setDefault(Locale.FRENCH);
        try (MockedConstruction<Date> clock = RulesTest.dhakaDay(2026, Calendar.MARCH, 5)) {
            assertEquals("মার্চ", text(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.tvMonthNameEng));
        }
    }

    @Test
    public void backAsksBeforeLeaving() {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Govt Holiday'15", shadowOf(dialog).getTitle().toString());
        assertEquals("Exit from application ?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is posted to the main looper, so it must be idled before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The positive answer finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void monthLabelListsThisMonthsRowsOnly() {
        MonthHolidayActivity month = open(R.id.tvHolidayMonth, MonthHolidayActivity.class);
        ListView list = (ListView) month.findViewById(R.id.list_monthly_holiday);
        // Stored months are zero-based and two digits wide: in March, with MM "03", rows with "02"
        // count.
        String zeroBasedMonth = String.format(Locale.US, "%02d", Integer.parseInt(dhaka("MM")) - 1);
        int expected = 0;
        for (HashMap<String, String> row : new SQLiteConnector(month).getAllRecord()) {
            expected += row.get(SQLiteConnector.TAG_DATE).split("-")[1].equals(zeroBasedMonth) ? 1 : 0;
        }
        // Keeps a month without holidays from passing on an empty list.
        assertTrue(expected > 0);
        assertEquals(expected, list.getAdapter().getCount());
        for (int i = 0; i < expected; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // tvMonthInt echoes the stored zero-based month.
            assertEquals(zeroBasedMonth, ((TextView) row.findViewById(R.id.tvMonthInt)).getText().toString());
        }
    }

    @Test
    public void yearLabelListsEveryRowUnderTheHeader() {
        YearHolidayActivity year = open(R.id.tvHolidayYear, YearHolidayActivity.class);
        ListView list = (ListView) year.findViewById(android.R.id.list);
        // The count is tied to the bundled data, since every stored row is listed.
        assertEquals(46, list.getAdapter().getCount());
        // The header is the first child of the list's parent, placed above the list.
        TextView header = (TextView) ((ViewGroup) list.getParent()).getChildAt(0);
        assertEquals("Govt Holiday'15", header.getText().toString());
    }

    @Test
    public void typeLabelShowsTheSevenBanglaTypes() {
        TypeHolidayActivity types = open(R.id.tvHolidayCalendar, TypeHolidayActivity.class);
        String[] labels = { "সাধারণ ছুটি", "সরকারী ছুটি", "ঐচ্ছিক ছুটি\n(মুসলিম পর্ব)", "ঐচ্ছিক ছুটি\n(হিন্দু পর্ব)",
                "ঐচ্ছিক ছুটি\n(খ্রিষ্টান পর্ব)", "ঐচ্ছিক ছুটি\n(বৌদ্ধ পর্ব)", "ব্যাঙ্ক ছুটি" };
        for (int i = 0; i < labels.length; i++) {
            // TYPE_BUTTONS comes from HolidayListTest, so these labels must follow type codes 1 to
            // 7.
            assertEquals(labels[i], ((Button) types.findViewById(HolidayListTest.TYPE_BUTTONS[i])).getText().toString());
        }
    }
}
