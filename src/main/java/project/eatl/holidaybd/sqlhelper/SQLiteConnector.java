/*
 * Reads holiday rows from the holiday_govt table through SQLiteHelper and returns them as lists of
 * maps keyed by TAG_DATE, TAG_DESCRIPTION and TAG_TYPE. Every query method follows the same steps:
 * build the SQL, start a fresh list, open a readable database, copy columns 1 to 3 of each row,
 * then close the cursor and the database. The type methods filter on one numeric type code.
 * getMonthlyRecord filters on the current month in the zero-based form the dates are stored in.
 * The database, cursor and list fields are reassigned by each call, not held open between calls.
 */
package project.eatl.holidaybd.sqlhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

//this class performs database related task. it has all the necessary methods to work with sqlite database
public class SQLiteConnector {

    /*
        type of holiday ==>>

        1) public 2) occassion 3) muslim 4) hindu 5) christian 6) buddhist 7) Bank

    */
    private static final String TABLE_NAME = "holiday_govt";

    //conditions for checking type
    private static final String TABLE_CONDITION_PUBLIC = "1";
    /**
     * The codes are compared as quoted text, so the stored type values must match these strings
     * exactly.
     */
    private static final String TABLE_CONDITION_OCCASION = "2";
    private static final String TABLE_CONDITION_MUSLIM = "3";
    private static final String TABLE_CONDITION_HINDU = "4";
    private static final String TABLE_CONDITION_CHRISTIAN = "5";
    private static final String TABLE_CONDITION_BUDDHIST = "6";
    private static final String TABLE_CONDITION_BANK = "7";

    //an arraylist that has all the holiyaday
    ArrayList<HashMap<String, String>> AllHolidayList = new ArrayList<>();

    //sql database objects
    private SQLiteDatabase database;
    /**
     * Created once in the constructor; each query asks it for a database and closes that database
     * before returning.
     */
    private SQLiteHelper sqlHelper;
    /**
     * Shared by all the queries and closed at the end of each, so a cursor is valid only inside
     * the method that opened it.
     */
    private Cursor cursor;

    // Keys of each holiday map
    public static final String TAG_DATE = "date";
    public static final String TAG_DESCRIPTION = "description";
    /**
     * Also used as the column name in the type filters, so changing it changes both the map key
     * and the SQL.
     */
    public static final String TAG_TYPE = "type";

    //get monthly data
    private String monthCheck;

    //constructor method
    public SQLiteConnector(Context context) {

        // No database is opened here; each query method opens its own.
        this.sqlHelper = new SQLiteHelper(context);
    }

    // method to get all records
    public ArrayList<HashMap<String, String>> getAllRecord() {

        // Unfiltered, so rows of every type code come back in whatever order SQLite returns them.
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);

        // Each query starts a new list, so an empty result returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                // Columns are read by position (1 date, 2 description, 3 type) and column 0 is
                // skipped, so the table must keep this column order.
                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        // The cursor is closed before the database that made it; both closes run only if the loop
        // finishes without an exception.
        cursor.close();
        database.close();

        return AllHolidayList;
    }

    // get only public holiday
    public ArrayList<HashMap<String, String>> getPublicHolidayRecord() {

        // Builds a where clause on the type column with the code in quotes, for example "... where
        // type = '1'".
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_PUBLIC + "'";
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    //get only muslim holiday
    public ArrayList<HashMap<String, String>> getMuslimHolidayRecord() {

        // Code "3"; the loop and the closing steps match getPublicHolidayRecord step for step.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_MUSLIM + "'";
        AllHolidayList = new ArrayList<>();
        database =  this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    //get only hindu holiday
    public ArrayList<HashMap<String, String>> getHinduHolidayRecord() {

        // Code "4"; the rest works as in the other type filters.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_HINDU + "'";
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    // get only christian holiday
    public ArrayList<HashMap<String, String>> getChristianHolidayRecord() {

        // Code "5"; an empty result gives an empty list.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_CHRISTIAN + "'";
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    //get only buddhist holiday
    public ArrayList<HashMap<String, String>> getBuddhistHolidayRecord() {

        // Code "6"; the database is opened again here even if an earlier query has just closed it.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_BUDDHIST + "'";
        AllHolidayList = new ArrayList<>();
        database =  this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    //get all bank holiday only
    public ArrayList<HashMap<String, String>> getBankHolidayRecord() {

        // Code "7"; a row holds only one type value, so a row listed here never shows up in the
        // code "1" public list.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_BANK + "'";
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    // get only occasion based holidays
    public ArrayList<HashMap<String, String>> getOccassionHolidayRecord() {

        // Code "2"; like the other filters, it returns an empty list when no row matches.
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " where " + TAG_TYPE + " = '" + TABLE_CONDITION_OCCASION + "'";
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();

        return AllHolidayList;
    }

    //method to get monthly holiday
    public ArrayList<HashMap<String, String>> getMonthlyRecord() {
        // Today is formatted in Dhaka time, so the month follows Dhaka's calendar whatever the
        // device's zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));

        Date now = new Date();

        //today's date
        String startDate = sdf.format(now);
        String[] datePartsStart = startDate.trim().split("-");
        // Lowers the calendar month by one to the zero-based month the stored dates use, so March,
        // "03", becomes 2.
        int storedMonth = Integer.parseInt(datePartsStart[1]) - 1;

        String preProcess = String.valueOf(storedMonth);

        // A single digit gets a leading zero to match the stored two-digit month: 2 gives
        // "%-02-%", November's 10 gives "%-10-%" and January gives "%-00-%".
        if (preProcess.length() <= 1) {
            monthCheck = "%-0" + storedMonth + "-%";
        } else {

            monthCheck = "%-"+storedMonth+"-%";
        }

        // The pattern needs a dash on both sides of the month, so "2016-02-21" matches and the day
        // can never match; the year is not checked, so rows for that month come back from every
        // year.
        String selectQuery = "SELECT * FROM holiday_govt where holiday_date like '"+monthCheck+"'";
        AllHolidayList = new ArrayList<>();
        database = this.sqlHelper.getReadableDatabase();
        cursor = database.rawQuery(selectQuery, null);
        // Rows are copied by the same column positions as in the other queries.
        if (cursor.moveToFirst()) {
            do {

                HashMap<String, String> holidayList = new HashMap<>();

                holidayList.put(TAG_DATE, cursor.getString(1));
                holidayList.put(TAG_DESCRIPTION, cursor.getString(2));
                holidayList.put(TAG_TYPE, cursor.getString(3));
                AllHolidayList.add(holidayList);

            } while (cursor.moveToNext());
        }

        // Closed here as in every other query, so the next call opens the database again.
        cursor.close();
        database.close();

        return AllHolidayList;
    }
}
