package com.cyvelia.brunei.core.helper;

import android.content.Context;

import com.smartsoftasia.strollguamcore.R;

import java.util.ArrayList;

/**
 * Country ISO codes with their international dial codes, read from the country_codes array
 * ("ISO,dial code" per item, ordered by ISO code).
 */
public class CountryCodeHelper {
    public static final String TAG = "CountryCodeHelper";

    private ArrayList<CountryCode> mCountryCodes;

    public CountryCodeHelper(Context context) {
        mCountryCodes = new ArrayList<>();
        for (String item : context.getResources().getStringArray(R.array.country_codes)) {
            // Each item needs a comma, or parts[1] throws. Text after a second comma is dropped.
            String[] parts = item.split(",");
            mCountryCodes.add(new CountryCode(parts[0], parts[1]));
        }
    }

    /**
     * Returns the helper's own list, so a caller's changes show in later calls.
     */
    public ArrayList<CountryCode> getCountryCodes() {
        return mCountryCodes;
    }

    public static class CountryCode {
        /**
         * Two-letter code, e.g. "BN".
         */
        public String ISOCode;
        /**
         * With the leading "+", e.g. "+673"; shared North American codes keep a space, e.g. "+1 684".
         */
        public String dialCode;

        public CountryCode(String ISOCode, String dialCode) {
            this.ISOCode = ISOCode;
            this.dialCode = dialCode;
        }
    }
}
