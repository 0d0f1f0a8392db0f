/*
 * Converts distances between miles and kilometres, accepting either doubles or strings. An
 * unparsable or null string counts as 0 and gives 0, because returning from finally discards the
 * parse exception.
 */
package com.cyvelia.brunei.core.helper;

public class MetricHelper {
    public static final String TAG = "MetricHelper";

    //Mile to Km
    public static double convertMileToKm(String miles) {
        double result = 0;
        try {
            result = Double.parseDouble(miles);
        } catch (Exception e) {
        } finally {
            return convertMileToKm(result);
        }
    }

    public static double convertKmToMile(String kilometers) {
        double result = 0;
        try {
            result = Double.parseDouble(kilometers);
        } catch (Exception e) {
        } finally {
            return convertKmToMile(result);
        }
    }

    public static double convertMileToKm(double miles) {
        // For example, 3 miles gives 4.82802 km.
        return miles * 1.60934;
    }

    public static double convertKmToMile(double kilometers) {
        // For example, 10 km gives 6.21 miles; the two factors aren't exact inverses, so 1 mile →
        // 1.60934 km → about 0.9994 mile.
        double result = 0.621 * kilometers;
        return result;
    }


}
