package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the place lookups of a location picker through GooglePlaceHelper: text search for the
 * search view, place details by id and the address at a map point. The two lookups that set a
 * location are framed by the UI callback's start/end loading calls; errors go to the UI callback.
 */
public class LocationSearchController {

    public static final String TAG = "LocationSearchController";

    private GooglePlaceHelper mGooglePlaceHelper;
    private LocationSearchUICallback mLocationSearchUICallback;

    public LocationSearchController(GooglePlaceHelper googlePlaceHelper) {
        mGooglePlaceHelper = googlePlaceHelper;
        mGooglePlaceHelper.connect();
    }

    public void setLocationSearchListener(LocationSearchUICallback locationSearchUICallback) {
        mLocationSearchUICallback = locationSearchUICallback;
    }

    /**
     * Suggestions for the typed text, biased to the area the map shows when it is ready. Nothing
     * is returned while the places client is not connected yet.
     */
    public void search(String query, final GooglePlaceHelper.PlaceAutocompleteCallback callback) {
        if (mLocationSearchUICallback != null && mLocationSearchUICallback.getMapVisibleRegion() != null) {
            mGooglePlaceHelper.setBounds(mLocationSearchUICallback.getMapVisibleRegion());
        }
        mGooglePlaceHelper.getPlaceAutocomplete(query, new GooglePlaceHelper.PlaceAutocompleteCallback() {
            @Override
            public void onFailed(Throwable e) {
                onError(e);
                callback.onFailed(e);
            }

            @Override
            public void onSuccess(List<GooglePlaceHelper.PlaceAutocomplete> input) {
                callback.onSuccess(input);
            }
        });
    }

    /**
     * Full details (with coordinates) of a suggestion chosen in the search view.
     */
    public void getAddressByPlaceId(String placeId, final PlaceSearchResultListener listener) {
        onStartLoading();
        mGooglePlaceHelper.getPlaceById(placeId, new GooglePlaceHelper.PlaceDetailCallback() {
            @Override
            public void onFailed(Throwable e) {
                onEndLoading();
                onError(e);
            }

            @Override
            public void onSuccess(List<GooglePlaceHelper.PlaceDetail> input) {
                onEndLoading();
                listener.onFinish(new ArrayList<GooglePlaceHelper.Place>(input));
            }
        });
    }

    /**
     * Address at a map point (reverse lookup); an address-less point gives an empty list.
     */
    public void getLocationByLatLng(LatLng latLng, final PlaceSearchResultListener listener) {
        onStartLoading();
        mGooglePlaceHelper.getPlaceByLocation(latLng, new GooglePlaceHelper.PlaceByLocationCallback() {
            @Override
            public void onFailed(Throwable e) {
                onEndLoading();
                onError(e);
            }

            @Override
            public void onSuccess(List<GooglePlaceHelper.PlaceByLocation> input) {
                onEndLoading();
                listener.onFinish(new ArrayList<GooglePlaceHelper.Place>(input));
            }
        });
    }

    private void onStartLoading() {
        if (mLocationSearchUICallback != null) {
            mLocationSearchUICallback.onStartLoading();
        }
    }

    private void onEndLoading() {
        if (mLocationSearchUICallback != null) {
            mLocationSearchUICallback.onEndLoading();
        }
    }

    private void onError(Throwable error) {
        if (mLocationSearchUICallback != null) {
            mLocationSearchUICallback.onLocationSearchError(error);
        }
    }

    /**
     * Implemented by the screen showing the search: loading state, errors and the map area used
     * to bias suggestions (null while the map is not ready).
     */
    public interface LocationSearchUICallback {
        void onLocationSearchError(Throwable error);

        void onStartLoading();

        void onEndLoading();

        VisibleRegion getMapVisibleRegion();
    }

    /**
     * Receives the places found by a lookup by id or by point.
     */
    public interface PlaceSearchResultListener {
        void onFinish(List<GooglePlaceHelper.Place> places);
    }
}
