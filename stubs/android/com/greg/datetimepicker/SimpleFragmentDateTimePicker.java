// Stand-in for the datetimepicker library's SimpleFragmentDateTimePicker: shows a DateTimePicker
// dialog in the given support FragmentManager.
package com.greg.datetimepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class SimpleFragmentDateTimePicker {

    private static final String TAG = "DateTimePicker";

    private final Date mInitialDate;
    private final Date mMinDate;
    private final DateTimePicker.OnDateTimeSetListener mListener;
    private final FragmentManager mFragmentManager;

    private SimpleFragmentDateTimePicker(Date initialDate, Date minDate, DateTimePicker.OnDateTimeSetListener listener,
                                         FragmentManager fragmentManager) {
        mInitialDate = initialDate;
        mMinDate = minDate;
        mListener = listener;
        mFragmentManager = fragmentManager;
    }

    public static SimpleFragmentDateTimePicker make(Date initialDate, Date minDate,
                                                    DateTimePicker.OnDateTimeSetListener listener,
                                                    FragmentManager fragmentManager) {
        return new SimpleFragmentDateTimePicker(initialDate, minDate, listener, fragmentManager);
    }

    public void show() {
        DateTimePicker.newInstance(mInitialDate, mMinDate, mListener).show(mFragmentManager, TAG);
    }
}
