/*
 * Converts between Dates and short day-month-time strings, choosing 24-hour or 12-hour with AM/PM
 * from the device setting each time a method is called. A string formatted and parsed under the
 * same setting round-trips to the minute. The strings carry no year, so a parsed Date gets the
 * default year SimpleDateFormat uses when none is given.
 */
package com.cyvelia.brunei.core.helper;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StrollDateHelper extends com.gregb.library.androidhelper.helper.DateHelper {
    public static final String TAG = "StrollDateHelper";

    /**
     * Returns null when the text doesn't match the pattern for the current hour setting; str_date
     * must be non-null, since parse throws a NullPointerException that isn't caught here.
     */
    public static Date shortStringToDate(Context context, String str_date) {
        Date result = null;
        try {
            if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM', 'HH:mm", Locale.US);//Format the date ("dd-MMM', 'HH:mm")
                // Matches text such as "07-Jun, 14:30"; Locale.US requires English month
                // abbreviations.
                result = formatter2.parse(str_date);
            } else {
                SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM', 'hh:mm a", Locale.US);//Format the date ("dd-MMM', 'hh:mm a")

                // Matches text such as "07-Jun, 02:30 PM", so a 24-hour string fails here and null
                // is returned.
                result = formatter2.parse(str_date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String dateTimeToShortString(Context context, Date dateTime) {
        String result = "";
        // A null Date gives "".
        if (dateTime != null) {
            if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM', 'HH:mm", Locale.US);//Format the date ("dd-MMM', 'HH:mm")
                // Gives, for example, "07-Jun, 14:30" with the 24-hour setting, or "07-Jun, 02:30
                // PM" with the 12-hour setting below.
                result = formatter.format(dateTime);
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM', 'hh:mm a", Locale.US);//Format the date ("dd-MMM', 'hh:mm a")
                result = formatter.format(dateTime);
            }
        }

        return result;
    }

    public static String dateTimeToHourString(Context context, Date dateTime) {
        String result = "";
        if (dateTime != null) {
            if (DateFormat.is24HourFormat(context)) {
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.US);//Format the date ("HH:mm")
                // Gives "14:30" with the 24-hour setting, or "02:30 PM" with the 12-hour setting
                // below; a null Date gives "".
                result = formatter.format(dateTime);
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);//Format the date ("hh:mm a")
                result = formatter.format(dateTime);
            }
        }

        return result;
    }
}
