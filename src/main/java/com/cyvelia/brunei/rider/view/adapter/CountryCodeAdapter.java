/*
 * Drives a country-code spinner from a list of CountryCode entries, using the platform's stock
 * spinner layouts. The base ArrayAdapter inflates or recycles each row, and the overrides only
 * replace the text it shows.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvelia.brunei.core.helper.CountryCodeHelper;

import java.util.List;

/**
 * Spinner adapter over the country dial codes: the closed spinner shows the dial code, the
 * drop-down shows the ISO code with it.
 */
public class CountryCodeAdapter extends ArrayAdapter<CountryCodeHelper.CountryCode> {
    public static final String TAG = "CountryCodeAdapter";

    public CountryCodeAdapter(Context context, List<CountryCodeHelper.CountryCode> countryCodes) {
        // Both stock layouts have a TextView as their root, and the casts below rely on that.
        super(context, android.R.layout.simple_spinner_item, countryCodes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super fills the row with the item's toString; that text is then overwritten with the
        // dial code alone.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getItem(position).dialCode);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        CountryCodeHelper.CountryCode countryCode = getItem(position);
        // An entry with ISO code MY and dial code +60 reads "MY +60".
        textView.setText(countryCode.ISOCode + " " + countryCode.dialCode);
        return textView;
    }
}
