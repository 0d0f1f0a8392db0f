/*
 * Checked exception for location errors; it adds only a log tag.
 */
package com.cyvelia.brunei.core.helper.location;

public class LocationException extends Exception {
    public static final String TAG = "LocationException";
}
