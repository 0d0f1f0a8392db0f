/*
 * Formats a Float with one decimal place in the device default locale, for example 3.14 → "3.1"; a
 * null Float gives "null".
 */
package com.cyvelia.brunei.core.helper;

public class StringHelper {
    public static final String TAG = "String Helper";

    public static String floatToString(Float sourceFloat){
        String displayValue = String.format("%.1f", sourceFloat);

        return displayValue;
    }
}
