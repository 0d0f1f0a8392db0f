// Stand-in for the androidhelper library's DeviceHelper.
package com.gregb.library.androidhelper.helper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DeviceHelper {

    /** Countries of the default locale that use miles. */
    private static final List<String> IMPERIAL_COUNTRIES = Arrays.asList("US", "LR", "MM");

    private DeviceHelper() {
    }

    public static boolean isMetricSystem() {
        return !IMPERIAL_COUNTRIES.contains(Locale.getDefault().getCountry());
    }
}
