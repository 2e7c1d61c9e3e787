package project.eatl.holidaybd;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import project.eatl.holidaybd.adapter.EngToBangla;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

// The rules the lists rest on: which rows are this month's, and the Bangla digits and month names
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    // While open, "now" is noon of the given day in Dhaka; a date made from a time keeps that time
    static MockedConstruction<Date> dhakaDay(int year, int month, int day) {
        GregorianCalendar today = new GregorianCalendar(TimeZone.getTimeZone("Asia/Dhaka"));
        today.clear();
        today.set(year, month, day, 12, 0);
        return mockConstruction(Date.class, (date, context) -> when(date.getTime()).thenReturn(
                context.arguments().isEmpty() ? today.getTimeInMillis() : (Long) context.arguments().get(0)));
    }

    // getMonthlyRecord as run on the given day in Dhaka; only the stored month part is returned
    private ArrayList<String> monthsListedOn(int year, int month, int day) {
        ArrayList<String> months = new ArrayList<>();
        try (MockedConstruction<Date> clock = dhakaDay(year, month, day)) {
            for (HashMap<String, String> row : new SQLiteConnector(RuntimeEnvironment.getApplication()).getMonthlyRecord()) {
                months.add(row.get(SQLiteConnector.TAG_DATE).split("-")[1]);
            }
        }
        return months;
    }

    @Test
    public void monthlyRecordMatchesTheZeroBasedPaddedMonth() {
        ArrayList<String> january = monthsListedOn(2015, 0, 10);
        assertEquals("[00, 00]", january.toString());
        ArrayList<String> november = monthsListedOn(2026, 10, 20);
        assertEquals("[10]", november.toString());
    }

    @Test
    public void digitsAndMonthNamesInBangla() {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i <= 10; i++) {
            digits.append(EngToBangla.BanglaDigit(String.valueOf(i)));
        }
        assertEquals("০১২৩৪৫৬৭৮৯৯", digits.toString());
        assertEquals("২৬", EngToBangla.BanglaDateName("26"));
        assertEquals("জানু\u09dfারী", EngToBangla.BanglaMonthName("January"));
        assertEquals("সেপ্টেম্বর", EngToBangla.BanglaMonthName("September"));
        assertEquals("ডিসেম্বর", EngToBangla.BanglaMonthName("january"));
        assertEquals("yes", EngToBangla.DeviceTest(""));
    }
}
