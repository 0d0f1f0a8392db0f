package com.cyvelia.brunei.rider.view.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Card expiry field taking "MM/YY": digits only, the slash is added after the month.
 */
public class MMYYEditText extends EditText {

    public static final String TAG = "MMYYEditText";

    private static final String SEPARATOR = "/";

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Slashes are stripped and one is put back after two digits. "1225" gives "12/25" and
            // "12" stays "12", so erasing the year also drops the slash.
            String digits = s.toString().replace(SEPARATOR, "");
            String formatted = digits.length() > 2
                    ? digits.substring(0, 2) + SEPARATOR + digits.substring(2)
                    : digits;
            if (!formatted.equals(s.toString())) {
                // Replacing the text calls this watcher again, which then finds nothing to change.
                s.replace(0, s.length(), formatted);
            }
        }
    };

    public MMYYEditText(Context context) {
        super(context);
        init();
    }

    public MMYYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MMYYEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Five characters fit exactly "MM/YY".
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // A typed slash is accepted, then dropped or moved after the month by the watcher.
        setKeyListener(DigitsKeyListener.getInstance("0123456789" + SEPARATOR));
        addTextChangedListener(mTextWatcher);
    }

    /**
     * Month typed before the slash, or 0 when it is missing.
     */
    public int getIntMount() {
        return parse(getDigits(), 0, 2);
    }

    /**
     * Full year (2000 + YY) typed after the slash, or 0 when it is missing.
     */
    public int getIntYear() {
        // All four digits are needed. "12/2" gives 0, "12/25" gives 2025, and "00" also gives 0.
        int year = parse(getDigits(), 2, 4);
        return year == 0 ? 0 : 2000 + year;
    }

    private String getDigits() {
        return getText().toString().replace(SEPARATOR, "");
    }

    private static int parse(String digits, int start, int end) {
        // Too few digits reads as missing; so does a non-numeric substring.
        if (digits.length() < end) {
            return 0;
        }
        try {
            return Integer.parseInt(digits.substring(start, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
