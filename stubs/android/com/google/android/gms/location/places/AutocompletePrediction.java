// Stand-in for Google Play services' Places AutocompletePrediction: a matching place, its name as
// primary text and its address as secondary text. Matches are not highlighted, so the style
// arguments are not used.
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

import java.util.List;

public final class AutocompletePrediction {

    private final Place mPlace;

    AutocompletePrediction(Place place) {
        mPlace = place;
    }

    public String getPlaceId() {
        return mPlace.getId();
    }

    public CharSequence getFullText(CharacterStyle matchStyle) {
        return mPlace.getName() + ", " + mPlace.getAddress();
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return mPlace.getName();
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return mPlace.getAddress();
    }

    /**
     * Always empty here; the library gives the place's types.
     */
    public List<Integer> getPlaceTypes() {
        return mPlace.getPlaceTypes();
    }
}
