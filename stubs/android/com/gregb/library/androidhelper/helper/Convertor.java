// Stand-in for the androidhelper library's Convertor.
package com.gregb.library.androidhelper.helper;

public final class Convertor {

    private Convertor() {
    }

    /**
     * null gives 0.
     */
    public static long toPrimitive(Long value) {
        return value == null ? 0 : value;
    }
}
