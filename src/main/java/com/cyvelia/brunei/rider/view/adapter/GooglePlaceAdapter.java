/*
 * Fills a dropdown or list with place suggestions: each row is either a reused convertView or a
 * freshly inflated layout_location_autocomplete, and for a PlaceAutocomplete item its primary and
 * secondary text go into the row's title and description views. Items of any other Place type get
 * the row back without its text set.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;

import java.util.List;

public class GooglePlaceAdapter extends ArrayAdapter<GooglePlaceHelper.Place> {
    public static final String TAG = "GooglePlaceAdapter";

    public GooglePlaceAdapter(@NonNull Context context, @LayoutRes int resource) {
        super(context, resource);
    }

    public GooglePlaceAdapter(Context context, int resource, List<GooglePlaceHelper.Place> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A null convertView means there is no row to reuse, so a new one is inflated; otherwise
        // the old row is rebound.
        if (v == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.layout_location_autocomplete, null);

        }

        GooglePlaceHelper.Place place = getItem(position);

        // Only PlaceAutocomplete carries primary and secondary text, so rows for other Place types
        // are left unfilled.
        if (place instanceof GooglePlaceHelper.PlaceAutocomplete) {
            TypedTextView primaryTextView = (TypedTextView) v.findViewById(R.id.textView_google_place_title);
            TypedTextView secondaryTextView = (TypedTextView) v.findViewById(R.id.textView_google_place_description);
            primaryTextView.setText(((GooglePlaceHelper.PlaceAutocomplete) place).getPrimaryText());
            secondaryTextView.setText(((GooglePlaceHelper.PlaceAutocomplete) place).getSecondaryText());
        }

        return v;
    }


}
