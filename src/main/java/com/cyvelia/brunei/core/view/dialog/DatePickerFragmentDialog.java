/*
 * Shows a DatePickerDialog that starts on the init date or today, is bounded by optional min and
 * max dates, and reports the chosen day as a Date. The setters return this for chaining and must
 * be called before the dialog is created, since onCreateDialog reads the fields once.
 */
package com.cyvelia.brunei.core.view.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerFragmentDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDateSelect {
        void onDateSelect(Date date);
    }

    private Date mMinDate;
    private Date mMaxDate;
    private Date mInitDate;
    private OnDateSelect mOnDateSelectListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();

        if (mInitDate != null) {
            c.setTime(mInitDate);
        }

        // Calendar months are zero-based, the same scale DatePickerDialog expects, so no shift is
        // needed.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);

        if (mMinDate != null) {
            // Bounds are passed as epoch milliseconds from Date.getTime.
            dialog.getDatePicker().setMinDate(mMinDate.getTime());
        }

        if (mMaxDate != null) {
            dialog.getDatePicker().setMaxDate(mMaxDate.getTime());
        }

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (mOnDateSelectListener != null) {
            mOnDateSelectListener.onDateSelect(new GregorianCalendar(year, month, day).getTime());
        }
    }

    public DatePickerFragmentDialog setInitDate(Date date) {
        mInitDate = date;
        return this;
    }

    public DatePickerFragmentDialog setMinDate(Date date) {
        mMinDate = date;
        return this;
    }

    public DatePickerFragmentDialog setMaxDate(Date date) {
        mMaxDate = date;
        return this;
    }

    public DatePickerFragmentDialog setOnDateSelectListener(OnDateSelect cfg) {
        mOnDateSelectListener = cfg;
        return this;
    }
}
