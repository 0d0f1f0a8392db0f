// Stand-in for the datetimepicker library's DateTimePicker: a support DialogFragment with a date
// and a time picker, built in code. The date picker does not go before the minimum date; OK hands
// the chosen date and time to the listener, Cancel closes.
package com.greg.datetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class DateTimePicker extends DialogFragment {

    private static final String ARG_INITIAL = "initial";
    private static final String ARG_MIN = "min";

    private OnDateTimeSetListener mListener;

    static DateTimePicker newInstance(Date initial, Date minDate, OnDateTimeSetListener listener) {
        DateTimePicker picker = new DateTimePicker();
        Bundle args = new Bundle();
        args.putLong(ARG_INITIAL, initial.getTime());
        args.putLong(ARG_MIN, minDate.getTime());
        picker.setArguments(args);
        picker.mListener = listener;
        return picker;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar initial = Calendar.getInstance();
        initial.setTimeInMillis(getArguments().getLong(ARG_INITIAL));

        final DatePicker datePicker = new DatePicker(getActivity());
        datePicker.setMinDate(getArguments().getLong(ARG_MIN));
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));

        final TimePicker timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));
        timePicker.setCurrentHour(initial.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(initial.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.addView(layout);

        return new AlertDialog.Builder(getActivity())
                .setView(scrollView)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        if (mListener != null) {
                            mListener.DateTimeSet(chosen.getTime());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public interface OnDateTimeSetListener {
        void DateTimeSet(Date date);
    }
}
