// Stand-in for the androidhelper library's IntegerHelper.
package com.gregb.library.androidhelper.helper;

public final class IntegerHelper {

    private IntegerHelper() {
    }

    /**
     * False when b is null.
     */
    public static boolean isEqual(int a, Integer b) {
        return b != null && a == b;
    }
}
