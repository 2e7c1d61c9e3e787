/*
 * Keeps one SQLite file of holidays. The constructor only records the context, and the framework
 * calls onCreate the first time the database is opened. onCreate builds holiday_govt and loads one
 * row for each line of the bundled raw CSV.
 */
package project.eatl.holidaybd.sqlhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import project.eatl.holidaybd.R;

//opens the holiday database; on first open it creates holiday_govt and fills it from res/raw/holiday_govt.csv
public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "holiday_govt.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Held for onCreate, which runs at first open rather than in the constructor and needs the
     * context to reach the raw resource.
     */
    private final Context context;

    public SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // Each line of the data file is date,description,type
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE holiday_govt (id INTEGER PRIMARY KEY AUTOINCREMENT, holiday_date TEXT, description TEXT, type TEXT)");
        try {
            // Read as UTF-8 because the descriptions are Bangla text.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.holiday_govt), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line must split into exactly three fields to bind date, description and
                // type; type is stored as text, so codes compare as strings such as "1".
                db.execSQL("INSERT INTO holiday_govt (holiday_date, description, type) VALUES (?, ?, ?)", line.split(","));
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * With DATABASE_VERSION at 1 this is not called; raising the version would call it and leave
     * the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
