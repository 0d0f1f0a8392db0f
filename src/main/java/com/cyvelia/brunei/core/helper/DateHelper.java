/*
 * Formats Dates as fixed-pattern strings and compares two Dates by calendar month. Each method
 * builds its own SimpleDateFormat or Calendar per call, so no formatter state is shared between
 * calls or threads. A null Date gives "" from the formatters and false from isSameMonth.
 */
package com.cyvelia.brunei.core.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {
    public static final String TAG = "DateHelper";

    public static String dateTimeToString(Date dateTime) {
        String result = "";
        // Locale.US keeps digits and month names in English whatever the device locale is, while
        // the time zone is still the device default.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        result = dateTime != null ? formatter.format(dateTime) : "";
        return result;
    }

    public static String dateTimeToHourString(Date dateTime) {
        String result = "";
        // HH is the 24-hour hour and aa appends the AM/PM marker with no space, so 14:05 formats
        // as "14:05PM" and 09:05 as "09:05AM".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mmaa", Locale.US);
        result = dateTime != null ? formatter.format(dateTime) : "";
        return result;
    }


    public static String dateTimeToDDMMMMYYYY(Date dateTime) {
        String result = "";
        // MMMM spells out the full English month name, and yyyy gives four digits.
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
        result = dateTime != null ? formatter.format(dateTime) : "";
        return result;
    }

    public static String dateTimeToDDMMYYYY(Date dateTime) {
        String result = "";
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        result = dateTime != null ? formatter.format(dateTime) : "";
        return result;
    }
    public static String dateTimeHHMM(Date dateTime) {
        String result = "";
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",Locale.US);
        result = dateTime != null ? formatter.format(dateTime) : "";
        return result;
    }

    public static String getCurrentTimeStamp() {
        String currentTimeStamp = null;
        try {
            // 'T' is a quoted literal and Z appends the zone offset in +hhmm form, for example
            // +0800; if anything throws, the trace is printed and null is returned.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            currentTimeStamp = dateFormat.format(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentTimeStamp;
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        boolean result = false;
        if (date1 != null && date2 != null) {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();
            calendar1.setTime(date1);
            calendar2.setTime(date2);
            // Both year and month must match, so the same month in two different years gives
            // false; both calendars use the device default time zone.
            return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) && (calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH));
        }
        return result;
    }
}
