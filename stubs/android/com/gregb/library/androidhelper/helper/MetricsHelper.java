// Stand-in for the androidhelper library's MetricsHelper.
package com.gregb.library.androidhelper.helper;

public final class MetricsHelper {

    private static final float KM_PER_MILE = 1.609344f;

    private MetricsHelper() {
    }

    public static float convertMileToKm(float mile) {
        return mile * KM_PER_MILE;
    }
}
