package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.model.LocationById;
import com.cyvelia.brunei.core.domain.model.LocationSearch;
import com.cyvelia.brunei.core.domain.subscriber.DefaultSubscriber;
import com.cyvelia.brunei.core.helper.GooglePlaceHelper;
import com.cyvelia.brunei.core.rest.error.StrollError;
import com.cyvelia.brunei.rider.internal.di.component.ApplicationComponent;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the place lookups of a location picker against the ride service: text search for the
 * search view (each hit with the rider's favorite flag), place details by id, the place at a map
 * point, and favorite / unfavorite of a hit. Places are handed on as GooglePlaceHelper.Place, the
 * type the pickers take. The two lookups that set a location are framed by the UI callback's
 * start/end loading calls; errors go to the UI callback.
 */
public class LocationSearchController {

    public static final String TAG = "LocationSearchController";

    private LocationSearchUICallback mLocationSearchUICallback;

    private LocationSearchInteractor mLocationSearchInteractor;
    private LocationByIdInteractor mLocationByIdInteractor;
    private LocationByLatLongInteractor mLocationByLatLongInteractor;
    private FavoriteInteractor mFavoriteInteractor;
    private UnFavoriteInteractor mUnFavoriteInteractor;

    /**
     * Hits of the last search; the lookup by id sends the chosen hit's address with its id.
     */
    private List<SearchedPlace> mSearchedPlaces = new ArrayList<>();

    /**
     * The helper the module builds this with is not used: every lookup goes to the ride service.
     */
    public LocationSearchController(GooglePlaceHelper googlePlaceHelper) {
    }

    /**
     * Builds the lookups as ApplicationModule provides them, from the application's singletons.
     */
    public void setApplicationComponent(ApplicationComponent component) {
        // Must run before any lookup; until then the interactor fields are null. Each lookup keeps
        // its own mapper.
        mLocationSearchInteractor = new LocationSearchInteractor(component.threadExecutor(), component.postExecutionThread(),
                component.restClient(), new LocationSearchMapper(), component.lastLocation());
        mLocationByIdInteractor = new LocationByIdInteractor(component.threadExecutor(), component.postExecutionThread(),
                component.restClient(), new LocationByIdMapper());
        mLocationByLatLongInteractor = new LocationByLatLongInteractor(component.threadExecutor(), component.postExecutionThread(),
                component.restClient(), new LocationByIdMapper());
        mFavoriteInteractor = new FavoriteInteractor(component.threadExecutor(), component.postExecutionThread(), component.restClient());
        mUnFavoriteInteractor = new UnFavoriteInteractor(component.threadExecutor(), component.postExecutionThread(), component.restClient());
    }

    public void setLocationSearchListener(LocationSearchUICallback locationSearchUICallback) {
        // May stay null; the loading and error hooks then do nothing.
        mLocationSearchUICallback = locationSearchUICallback;
    }

    /**
     * Places matching the typed text, near the rider's last known location.
     */
    public void search(String query, final SearchResultListener listener) {
        mLocationSearchInteractor.setQuery(query);
        mLocationSearchInteractor.execute(new DefaultSubscriber<List<LocationSearch>>() {
            @Override
            public void onNext(List<LocationSearch> locations) {
                // Rebuilt on every reply and replacing the last hits, so an id from an older
                // search no longer finds its address.
                List<SearchedPlace> places = new ArrayList<>();
                for (LocationSearch location : locations) {
                    places.add(new SearchedPlace(location));
                }
                mSearchedPlaces = places;
                listener.onFinish(places);
            }

            @Override
            public void onError(StrollError e) {
                LocationSearchController.this.onError(e);
                // The failure goes to both the UI callback and the listener.
                listener.onFailed(e);
            }
        });
    }

    /**
     * Full details (with coordinates) of a hit chosen in the search view.
     */
    public void getAddressByPlaceId(String placeId, final PlaceSearchResultListener listener) {
        String displayAddress = null;
        // With no match the address stays null; with several matches the last one wins.
        for (SearchedPlace place : mSearchedPlaces) {
            if (place.getPlaceId().equals(placeId)) {
                displayAddress = place.getDisplayAddress();
            }
        }
        // Loading starts before the request; PlaceSubscriber ends it on a reply or an error.
        onStartLoading();
        mLocationByIdInteractor.setPlace(placeId, displayAddress);
        mLocationByIdInteractor.execute(new PlaceSubscriber(listener));
    }

    /**
     * The place at a map point (reverse lookup).
     */
    public void getLocationByLatLng(LatLng latLng, final PlaceSearchResultListener listener) {
        onStartLoading();
        mLocationByLatLongInteractor.setLatLng(latLng);
        mLocationByLatLongInteractor.execute(new PlaceSubscriber(listener));
    }

    /**
     * Marks or unmarks a hit as a favorite of the rider; the hit's flag changes once the ride
     * service has done it, then onDone runs.
     */
    public void setFavorite(final SearchedPlace place, final boolean favorite, final Runnable onDone) {
        DefaultSubscriber<Object> subscriber = new DefaultSubscriber<Object>() {
            @Override
            public void onCompleted() {
                // The flag changes only after the service confirms. A failed request leaves it as
                // it was and skips onDone.
                place.mFavorite = favorite;
                onDone.run();
            }

            @Override
            public void onError(StrollError e) {
                LocationSearchController.this.onError(e);
            }
        };
        // Each direction uses its own interactor and place id field.
        if (favorite) {
            mFavoriteInteractor.setPlaceId(place.getPlaceId());
            mFavoriteInteractor.execute(subscriber);
        } else {
            mUnFavoriteInteractor.setPlaceId(place.getPlaceId());
            mUnFavoriteInteractor.execute(subscriber);
        }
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
     * Hands the place found by id or by point on as a one-item list.
     */
    private class PlaceSubscriber extends DefaultSubscriber<LocationById> {

        private final PlaceSearchResultListener mListener;

        PlaceSubscriber(PlaceSearchResultListener listener) {
            mListener = listener;
        }

        @Override
        public void onNext(LocationById location) {
            // Loading ends before the listener runs, on success and on error alike.
            onEndLoading();
            // A reply without a location gives an empty list.
            List<GooglePlaceHelper.Place> places = new ArrayList<>();
            if (location != null) {
                places.add(new SearchedPlace(location));
            }
            mListener.onFinish(places);
        }

        @Override
        public void onError(StrollError e) {
            // On error the listener gets nothing; only the UI callback hears of it.
            onEndLoading();
            LocationSearchController.this.onError(e);
        }
    }

    /**
     * A place of the ride service; a search hit has no coordinates.
     */
    public static class SearchedPlace extends GooglePlaceHelper.Place {

        /**
         * Not final, because setFavorite updates it once the service confirms.
         */
        private boolean mFavorite;

        SearchedPlace(LocationSearch location) {
            this.placeId = location.placeId;
            this.displayAddress = location.displayAddress;
            this.mFavorite = location.favorite;
        }

        SearchedPlace(LocationById location) {
            // Takes id, address and favorite flag as a search hit does, then adds the coordinates.
            this((LocationSearch) location);
            this.latLng = new LatLng(location.latitude, location.longitude);
        }

        public boolean isFavorite() {
            return mFavorite;
        }
    }

    /**
     * Implemented by the screen showing the search: loading state, errors and the map area it
     * shows (null while the map is not ready).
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

    /**
     * Receives the hits of a search, or its failure.
     */
    public interface SearchResultListener {
        void onFinish(List<SearchedPlace> places);

        void onFailed(Throwable e);
    }
}
