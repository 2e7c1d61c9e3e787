/*
 * Turns English-digit strings and English month names into Bengali text for the list rows, one
 * digit or one name at a time, and reports whether a device needs no help to show Bengali.
 * BanglaDateName splits a day such as "26" into characters and passes each one to BanglaDigit.
 */
package project.eatl.holidaybd.adapter;

import android.os.Build;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

//converting English date to Bangla by this class
public class EngToBangla {

    public static String BanglaDateName(String dateName){

        // Only the first two characters are converted; a one-character input has no second element
        // and throws.
        String[] processDate = dateName.split("(?!^)");
        Log.e("part 1 2 date", processDate[0]+"and"+processDate[1]);
        String date1 = BanglaDigit(processDate[0]);
        String date2 = BanglaDigit(processDate[1]);

        return date1+date2;
    }

    //any value other than 0 to 8 gives the digit nine
    public static String BanglaDigit(String number){

        // Parsing first makes "07" map like "7", while a non-numeric string throws
        // NumberFormatException.
        int num = Integer.parseInt(number);

        return num == 0 ? "০"
                : num == 1 ? "১"
                : num == 2 ? "২"
                : num == 3 ? "৩"
                : num == 4 ? "৪"
                : num == 5 ? "৫"
                : num == 6 ? "৬"
                : num == 7 ? "৭"
                : num == 8 ? "৮"
                : "৯";
    }

    //any unmatched name gives December
    public static String BanglaMonthName(String monthName){

        // matches compares the whole string as a pattern and is case-sensitive, so only exact
        // English names such as "March" match.
        return monthName.matches("January") ? "\u099c\u09be\u09a8\u09c1\u09df\u09be\u09b0\u09c0"
                : monthName.matches("February") ? "\u09ab\u09c7\u09ac\u09cd\u09b0\u09c1\u09df\u09be\u09b0\u09c0"
                : monthName.matches("March") ? "মার্চ"
                : monthName.matches("April") ? "এপ্রিল"
                : monthName.matches("May") ? "মে"
                : monthName.matches("June") ? "জুন"
                : monthName.matches("July") ? "জুলাই"
                : monthName.matches("August") ? "আগষ্ট"
                : monthName.matches("September") ? "সেপ্টেম্বর"
                : monthName.matches("October") ? "অক্টোবর"
                : monthName.matches("November") ? "নভেম্বর"
                : "ডিসেম্বর";
    }
    
    public  static String DeviceTest(String check){
        String result = "no";

        Locale[] locales=Locale.getAvailableLocales();

        String localeNames=Arrays.toString(locales);

        // Returns "yes" exactly when the adapter would set its text directly instead of calling
        // BengaliUnicodeString.
        if(localeNames.contains("bn") || Build.MANUFACTURER.equalsIgnoreCase("Samsung")){

            result = "yes";
        }



        return result;
    }
}
