/*
 * Forwards debug and error messages with their tag straight to android.util.Log.
 */
package com.cyvelia.brunei.core.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
