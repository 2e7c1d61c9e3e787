/*
 * Binds each holiday map in the list to a row view, showing the stored date split into year, month
 * and day, a Bengali month name and day, the description, the type and a Bengali count of days
 * left. getView reads the stored date, whose month is zero-based, and gets the month name from
 * Calendar and EngToBangla. It then raises the month by one so DayDifference can count whole days
 * from today in Dhaka time, and converts that count digit by digit. The text is set directly or
 * through BengaliUnicodeString, chosen by the device's locales and manufacturer.
 */
package project.eatl.holidaybd.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidbangladesh.bengali.support.BengaliUnicodeString;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import project.eatl.holidaybd.R;
import project.eatl.holidaybd.sqlhelper.SQLiteConnector;

//custom adapter class for list fragment
public class AllHolidayAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Static, so each new adapter replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;
    /**
     * Rows keyed by SQLiteConnector's TAG_DATE, TAG_DESCRIPTION and TAG_TYPE; the adapter keeps
     * the caller's list itself, not a copy.
     */
    private ArrayList<HashMap<String, String>> data;
    private String stopDate;
    private String[] datePartsStop;
    private String startDate;
    /**
     * Written by DayDifference and kept between calls, so a failed parse returns the count left by
     * the previous call, or 0 before any call.
     */
    private long diffDays;
    private String finalRemain;
    private String processedBanglaDate;
    private String processRemain;
    /**
     * Overwritten on every getView call; they point at the current row's views only until the next
     * call.
     */
    private TextView tvDescription, tvDate, tvType, tvRemain, tvDayInt, tvMonthInt, tvYearInt;

    //constructor method
    public AllHolidayAdapter(Activity activity, ArrayList<HashMap<String, String>> d) {
        this.activity = activity;
        data = d;
        inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the holiday map, so the map is reachable only through
        // the list given to the constructor.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //doing all the operation here
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row keeps its inflated layout; only the texts below are rewritten.
        if(convertView==null)
            vi = inflater.inflate(R.layout.list_all_holiday, null);

        HashMap<String, String> holidayList = data.get(position);

        Log.i("Checking in holiday custom adapter", "in custom adapter");

        tvDescription = (TextView)vi.findViewById(R.id.tvDescription);
        tvDate = (TextView)vi.findViewById(R.id.tvDate);
        tvType = (TextView)vi.findViewById(R.id.tvType);
        tvRemain = (TextView)vi.findViewById(R.id.tvRemain);
        tvDayInt = (TextView)vi.findViewById(R.id.tvDayInt);
        tvYearInt = (TextView)vi.findViewById(R.id.tvYearInt);
        tvMonthInt = (TextView)vi.findViewById(R.id.tvMonthInt);

        // The stored date must split on "-" into at least three parts (year, zero-based month,
        // day), or the indexing below throws.
        stopDate = holidayList.get(SQLiteConnector.TAG_DATE).toString();
        datePartsStop = stopDate.trim().split("-");
        tvYearInt.setText(datePartsStop[0]);
        tvMonthInt.setText(datePartsStop[1]);
        tvDayInt.setText(datePartsStop[2]);


        Calendar cal = Calendar.getInstance();
        // The stored month goes straight into Calendar, whose months are zero-based, so
        // "2016-03-26" yields April; the time of day stays the current one, since only the month
        // name is used.
        cal.set(Integer.parseInt(datePartsStop[0]), Integer.parseInt(datePartsStop[1]), Integer.parseInt(datePartsStop[2]));
        Date d = new Date(cal.getTimeInMillis());
        // Formats in English, the only names that BanglaMonthName matches.
        String monthName = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(d);

        String finalMonthName = EngToBangla.BanglaMonthName(monthName);
        Log.i("month name test", finalMonthName);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        // Today is formatted in Dhaka time, and DayDifference then parses both strings in the
        // default zone, so only the calendar dates matter.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));

        Date now = new Date();

        //today's date
        startDate = sdf.format(now);
        // DayDifference reads calendar months, so the holiday's zero-based month is raised by one
        // and not zero-padded: "2016-03-26" becomes "2016-4-26".
        int calendarMonth = Integer.parseInt(datePartsStop[1]) + 1;
        String stopDateFinal = datePartsStop[0]+"-"+calendarMonth+"-"+datePartsStop[2];

        // Zero for today and for any past date, so both take the passed branch below.
        int dayDiff = DayDifference(startDate, stopDateFinal);

        // Needs a day of at least two characters: "26" is converted digit by digit.
        processedBanglaDate = EngToBangla.BanglaDateName(datePartsStop[2]);

        String finalDescription = holidayList.get(SQLiteConnector.TAG_DESCRIPTION).toString();
        String finalDate = finalMonthName+" "+processedBanglaDate;
        String finalType = holidayList.get(SQLiteConnector.TAG_TYPE).toString();

        //processigng remaining date
        String remain = String.valueOf(dayDiff);

        // The digit count picks the branch: 21 has two digits, so each one is converted and then
        // joined.
        int checkRemain = remain.length();

        if(checkRemain == 2){
            // The lookahead splits between characters without a leading empty element: "21" gives
            // ["2", "1"].
            String[] remainPart = remain.split("(?!^)");

            String remPart1 = EngToBangla.BanglaDigit(remainPart[0]);
            String remPart2 = EngToBangla.BanglaDigit(remainPart[1]);

            processRemain = remPart1+remPart2;
        }
        else if(checkRemain == 3){
            // "105" gives ["1", "0", "5"], which become three Bengali digits.
            String[] remainPart = remain.split("(?!^)");

            String remPart1 = EngToBangla.BanglaDigit(remainPart[0]);
            String remPart2 = EngToBangla.BanglaDigit(remainPart[1]);
            String remPart3 = EngToBangla.BanglaDigit(remainPart[2]);

            processRemain = remPart1+remPart2+remPart3;
        }
        else
        {
            // One-digit counts land here, and a count of four or more digits also goes whole to
            // BanglaDigit.
            processRemain = EngToBangla.BanglaDigit(remain);
        }

        // if days remain show the count, otherwise the holiday has passed
        if(dayDiff > 0) {
            // Kept in a field and handed to the library below; the direct branch builds the same
            // text again inline.
            finalRemain = "\u09ac\u09be\u0995\u09c0 \u09b0\u09df\u09c7\u099b\u09c7 "+processRemain+" \u09a6\u09bf\u09a8";
        }
        else
        {
            finalRemain = "\u099b\u09c1\u099f\u09bf \u09ac\u09bf\u0997\u09a4 \u09b9\u09df\u09c7\u099b\u09c7";
        }


        try {


                String localeNames = Arrays.toString(Locale.getAvailableLocales());

                // Tests the joined text of all available locales, so "bn" anywhere in it passes;
                // EngToBangla.DeviceTest makes the same test with the opposite result.
                if (!localeNames.contains("bn") && !Build.MANUFACTURER.equalsIgnoreCase("Samsung") ) {

                    //if the device is not samsung and has no bengali locale call the library

                    //calling the special bengali unicode to show the text.

                    BengaliUnicodeString.getBengaliUTF(this.activity, finalDescription, tvDescription);
                    BengaliUnicodeString.getBengaliUTF(this.activity, finalDate, tvDate);
                    BengaliUnicodeString.getBengaliUTF(this.activity, finalType, tvType);
                    BengaliUnicodeString.getBengaliUTF(this.activity, finalRemain, tvRemain);

                } else {

                    //else if the device has a bengali locale or is samsung do not call the library

                    //just bind the text

                    tvDescription.setText(holidayList.get(SQLiteConnector.TAG_DESCRIPTION));

                    // Same strings as finalDate and finalType; the description and type are read
                    // from the map again.
                    tvDate.setText(finalMonthName+" "+processedBanglaDate);

                    tvType.setText(holidayList.get(SQLiteConnector.TAG_TYPE));
                    if(dayDiff > 0) {
                        tvRemain.setText("\u09ac\u09be\u0995\u09c0 \u09b0\u09df\u09c7\u099b\u09c7 "+processRemain+" \u09a6\u09bf\u09a8");
                    }
                    else
                    {
                        tvRemain.setText("\u099b\u09c1\u099f\u09bf \u09ac\u09bf\u0997\u09a4 \u09b9\u09df\u09c7\u099b\u09c7");
                    }

                }
            }catch(Exception e){

                // A failure in either branch is only logged, and the row is still returned with
                // whatever text was already set.
                e.printStackTrace();
            }


        return vi;
    }

    //calculating day difference between selecetd date and today's date
    public int DayDifference(String dateStart, String dateStop){

        // The parse accepts the unpadded month of stopDateFinal, so "2016-4-26" reads as April 26.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d1 = format.parse(dateStart);
            Date d2 = format.parse(dateStop);

            // Milliseconds from today to the holiday; the value is negative once the holiday is
            // behind.
            long diff = d2.getTime() - d1.getTime() ;

            if(diff < 0){
                diffDays = 0;
            }
            else {
                // Whole days, truncated: 21 days and 23 hours gives 21; "2016-4-05" to "2016-4-26"
                // gives 21.
                diffDays = diff / (24 * 60 * 60 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (int)diffDays;
    }
}
