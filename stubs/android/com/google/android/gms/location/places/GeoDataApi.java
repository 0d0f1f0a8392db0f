// Stand-in for Google Play services' Places GeoDataApi: searches the place list /places.json (a
// classpath resource; no list means no places) by the query text, matched case-insensitively
// against each place's name or address. Bounds and filter do not narrow the search.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class GeoDataApi {

    private static final String PLACES_RESOURCE = "/places.json";
    private static final int STATUS_NOT_FOUND = 9012;

    private List<Place> mPlaces;

    GeoDataApi() {
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                  LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (query != null) {
            // Unlike the Places service, matching is a plain substring test on the bundled list,
            // so a blank query matches every place because every string contains the empty needle.
            String needle = query.trim().toLowerCase(Locale.ROOT);
            for (Place place : getPlaces()) {
                if (place.getName().toString().toLowerCase(Locale.ROOT).contains(needle)
                        || place.getAddress().toString().toLowerCase(Locale.ROOT).contains(needle)) {
                    predictions.add(new AutocompletePrediction(place));
                }
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(new Status(Status.SUCCESS, null), predictions));
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> found = new ArrayList<>();
        List<String> ids = Arrays.asList(placeIds);
        for (Place place : getPlaces()) {
            if (ids.contains(place.getId())) {
                found.add(place);
            }
        }
        Status status = found.isEmpty()
                ? new Status(STATUS_NOT_FOUND, "Place not found")
                : new Status(Status.SUCCESS, null);
        return new PendingResult<>(new PlaceBuffer(status, found));
    }

    /**
     * The list is read once under the lock and kept for the life of this object, which the Places
     * class holds as a static field.
     */
    private synchronized List<Place> getPlaces() {
        if (mPlaces == null) {
            mPlaces = new ArrayList<>();
            InputStream in = GeoDataApi.class.getResourceAsStream(PLACES_RESOURCE);
            if (in != null) {
                try {
                    PlaceEntry[] entries = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), PlaceEntry[].class);
                    for (PlaceEntry entry : entries) {
                        mPlaces.add(new Place(entry.placeId, entry.name, entry.address,
                                new LatLng(entry.latitude, entry.longitude)));
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + PLACES_RESOURCE, e);
                } finally {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return mPlaces;
    }

    /** One entry of /places.json. */
    private static final class PlaceEntry {
        @SerializedName("place_id")
        String placeId;
        @SerializedName("name")
        String name;
        @SerializedName("address")
        String address;
        @SerializedName("latitude")
        double latitude;
        @SerializedName("longitude")
        double longitude;
    }
}
