/*
 * Wraps the Places Geo Data API and the Android Geocoder for three lookups: autocomplete
 * predictions limited to country "bn", place details by ID, and reverse geocoding from
 * coordinates. The client is built once by connect(), which must run before either Places lookup,
 * since those methods read the client directly. If a callback is null or the client is not
 * connected, they return without calling anything back. The bounds set by any setBounds overload
 * bias later autocomplete queries. Results from all three lookups reach the callbacks on the main
 * thread through a Handler.
 */
package com.cyvelia.brunei.core.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class GooglePlaceHelper {
    /**
     * Stays null until a setBounds overload runs, and null means autocomplete gets no location
     * bias.
     */
    private LatLngBounds bounds;
    private Context mContext;
    /**
     * Built lazily on the first connect() and reused by every later connect() and lookup.
     */
    private GoogleApiClient mGoogleApiClient;

    public GooglePlaceHelper(Context context) {
        this.mContext = context;
    }

    private synchronized void buildGoogleApiClient() {
        // Only the Places Geo Data API is added; getPlaceByLocation uses the Geocoder and does not
        // need this client.
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(Places.GEO_DATA_API)
                .build();
    }

    private Handler getHandler() {
        // A new Handler on the main looper is made per post, so callbacks run on the UI thread
        // whichever thread delivered the result.
        return new Handler(Looper.getMainLooper());
    }

    public void connect() {
        connect(null, null);
    }

    /**
     * Null listener arguments skip registration, so the no-argument connect() only starts the
     * connection.
     */
    public void connect(GoogleApiClient.ConnectionCallbacks connectionCallback, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        }
        if (connectionCallback != null) {
            mGoogleApiClient.registerConnectionCallbacks(connectionCallback);
        }
        if (onConnectionFailedListener != null) {
            mGoogleApiClient.registerConnectionFailedListener(onConnectionFailedListener);
        }
        mGoogleApiClient.connect();
    }

    public void getPlaceAutocomplete(String query, final PlaceAutocompleteCallback callback) {
        // Both conditions must hold, or the method returns silently and the callback is never
        // called.
        if (callback != null && mGoogleApiClient.isConnected()) {
            // type filter 0: no type restriction
            AutocompleteFilter filter = new AutocompleteFilter.Builder()
                    .setTypeFilter(0)
                    .setCountry("bn")
                    .build();

            // The query goes out with the current bounds, which may be null, together with the
            // country filter; the answer arrives asynchronously in onResult.
            PendingResult<AutocompletePredictionBuffer> result = Places.GeoDataApi.getAutocompletePredictions(mGoogleApiClient, query, bounds, filter);
            result.setResultCallback(new ResultCallback<AutocompletePredictionBuffer>() {
                @Override
                public void onResult(AutocompletePredictionBuffer autocompletePredictions) {
                    final Status status = autocompletePredictions.getStatus();

                    if (status.isSuccess()) {
                        final ArrayList<PlaceAutocomplete> results = new ArrayList<>();
                        Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
                        while (iterator.hasNext()) {
                            // Each prediction is copied into a PlaceAutocomplete because the
                            // buffer's data can't be used after release().
                            results.add(new PlaceAutocomplete(iterator.next()));
                        }
                        // Release the buffer now that all data has been copied.
                        autocompletePredictions.release();
                        // return success result
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(results);
                            }
                        });
                    } else {
                        // return error result
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(new Throwable(status.getStatusMessage()));
                            }
                        });
                    }
                }
            });
        }
    }

    public void getPlaceById(String placeId, final PlaceDetailCallback callback) {
        if (callback != null && mGoogleApiClient.isConnected()) {
            PendingResult<PlaceBuffer> result = Places.GeoDataApi.getPlaceById(mGoogleApiClient, placeId);
            result.setResultCallback(new ResultCallback<PlaceBuffer>() {
                @Override
                public void onResult(PlaceBuffer placeBuffer) {
                    final Status status = placeBuffer.getStatus();
                    // A successful status that holds zero places also goes to onFailed, with the
                    // status message.
                    if (status.isSuccess() && placeBuffer.getCount() > 0) {
                        final ArrayList<PlaceDetail> results = new ArrayList<>();
                        Iterator<com.google.android.gms.location.places.Place> iterator = placeBuffer.iterator();
                        while (iterator.hasNext()) {
                            // Places are copied into PlaceDetail objects before the buffer is
                            // released, for the same reason as the predictions above.
                            results.add(new PlaceDetail(iterator.next()));
                        }
                        // Release the buffer now that all data has been copied.
                        placeBuffer.release();
                        // return success result
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(results);
                            }
                        });
                    } else {
                        // return error result
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(new Throwable(status.getStatusMessage()));
                            }
                        });
                    }
                }
            });
        }
    }

    public Subscription getPlaceByLocation(LatLng location, final Locale locale, final int maxResults, final PlaceByLocationCallback callback) {
        // No schedulers are set, so the Observable runs synchronously on the calling thread: the
        // Geocoder's blocking lookup and the subscriber's onNext and onCompleted all finish before
        // this method returns its Subscription.
        return Observable.just(location)
                .map(new Func1<LatLng, List<Address>>() {
                    @Override
                    public List<Address> call(LatLng latLng) {
                        // A null locale falls back to the device default, which controls the
                        // language of the returned address lines.
                        Geocoder geocoder = new Geocoder(mContext, locale == null ? Locale.getDefault() : locale);
                        List<Address> results = new ArrayList<>();
                        try {
                            // An IOException leaves the list empty, so the callback then gets
                            // onSuccess with an empty list rather than onFailed.
                            results.addAll(geocoder.getFromLocation(latLng.latitude, latLng.longitude, maxResults));
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // Returning from finally discards any exception thrown in the try, not
                            // only the IOException above, so this step always emits a list,
                            // possibly empty.
                            return results;
                        }
                    }
                }).subscribe(new Subscriber<List<Address>>() {
                    // Collects the places from every onNext, and the whole list is handed over
                    // only once the Observable completes.
                    ArrayList<PlaceByLocation> results = new ArrayList<>();

                    @Override
                    public void onCompleted() {
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(results);
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable e) {
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailed(e);
                            }
                        });
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        for (Address address : addresses) {
                            // Each Address becomes one PlaceByLocation, keeping the order the
                            // Geocoder returned.
                            results.add(new PlaceByLocation(address));
                        }
                    }
                });
    }

    public Subscription getPlaceByLocation(LatLng location, final PlaceByLocationCallback callback) {
        // Uses the device default locale and asks for at most one address.
        return getPlaceByLocation(location, null, 1, callback);
    }

    /**
     * Sets the bounds used to bias autocomplete results.
     */
    public void setBounds(LatLngBounds latLngBounds) {
        // Passing null removes the bias for later autocomplete queries.
        this.bounds = latLngBounds;

    }

    /**
     * Sets the bounds used to bias autocomplete results from the given visible region.
     */
    public void setBounds(VisibleRegion visibleRegion) {
        // A new LatLngBounds is built from the visible region's southwest and northeast corners.
        this.bounds = new LatLngBounds(visibleRegion.latLngBounds.southwest, visibleRegion.latLngBounds.northeast);
    }

    /**
     * Sets the bounds used to bias autocomplete results to a square around the given center.
     */
    public void setBounds(LatLng centerLatLng, int radiusInMeter) {
        // Turns a radius in metres into degree offsets and builds a rectangle whose sides are
        // twice the radius. For example, 1000 m at latitude 0 gives deltaLat ≈ 1 / 110.574235 ≈
        // 0.009044° and deltaLng ≈ 0.009044°. At latitude 60, cos is 0.5, so degLngKm ≈ 55.286 and
        // deltaLng doubles to ≈ 0.018088°.
        double lat = centerLatLng.latitude, lng = centerLatLng.longitude;
        double latRadian = Math.toRadians(lat);
        double degLatKm = 110.574235;
        // A degree of longitude shrinks with the cosine of the latitude, so near the poles this
        // approaches zero and deltaLng grows very large.
        double degLngKm = 110.572833 * Math.cos(latRadian);
        double deltaLat = radiusInMeter / 1000.0 / degLatKm;
        double deltaLng = radiusInMeter / 1000.0 / degLngKm;

        LatLng southwestcornerLatLng = new LatLng(lat - deltaLat, lng - deltaLng);
        LatLng northeastcornerLatLng = new LatLng(lat + deltaLat, lng + deltaLng);

        this.bounds = new LatLngBounds(southwestcornerLatLng, northeastcornerLatLng);
    }

    /**
     * Sets the bounds used to bias autocomplete results to a square around the given location.
     */
    public void setBounds(Location centerLocation, int radiusInMeter) {
        // Takes only the latitude and longitude from the Location; its other fields are ignored.
        setBounds(new LatLng(centerLocation.getLatitude(), centerLocation.getLongitude()), radiusInMeter);
    }

    /**
     * Base place class
     */
    public static abstract class Place {
        /**
         * No shown code sets this for PlaceAutocomplete, because predictions carry no coordinates,
         * so it stays null there.
         */
        protected LatLng latLng;
        protected String placeId = null;
        protected String displayAddress = null;

        public Place() {
        }

        @Override
        public String toString() {
            // Returns the display address, which can be null, so any list or adapter that calls
            // toString shows the address text.
            return displayAddress;
        }

        public LatLng getLatLng() {
            return latLng;
        }

        public String getPlaceId() {
            return placeId;
        }

        public String getDisplayAddress() {
            return displayAddress;
        }
    }

    public static class PlaceDetail extends Place {
        protected CharSequence name;
        protected CharSequence address;
        protected CharSequence phoneNumber;
        protected CharSequence attributions;
        protected List<Integer> placeTypes = new ArrayList<>();
        protected float rating;
        protected Uri websiteUri;
        protected Locale locale;

        public PlaceDetail(com.google.android.gms.location.places.Place place) {
            this.placeId = place.getId();
            this.latLng = place.getLatLng();
            // The same address is also kept as a CharSequence in the address field below;
            // displayAddress holds its String form for the base class.
            this.displayAddress = place.getAddress().toString();

            this.name = place.getName();
            this.address = place.getAddress();
            this.phoneNumber = place.getPhoneNumber();
            this.attributions = place.getAttributions();
            // Replaces the empty default list with the list the library returns.
            this.placeTypes = place.getPlaceTypes();
            this.rating = place.getRating();
            this.websiteUri = place.getWebsiteUri();
            this.latLng = place.getLatLng();
            this.locale = place.getLocale();
        }

        public String getName() {
            // Each text getter turns the stored CharSequence into a String on read and passes null
            // through unchanged.
            return name == null ? null : name.toString();
        }

        public String getAddress() {
            return address == null ? null : address.toString();
        }

        public String getPhoneNumber() {
            return phoneNumber == null ? null : phoneNumber.toString();
        }

        public String getAttributions() {
            return attributions == null ? null : attributions.toString();
        }

        public List<Integer> getPlaceTypes() {
            return placeTypes;
        }

        public float getRating() {
            return rating;
        }

        public Uri getWebsiteUri() {
            return websiteUri;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }

        public Locale getLocale() {
            return locale;
        }
    }

    public static class PlaceByLocation extends Place {
        protected Address address = null;

        public PlaceByLocation(Address address) {
            this.address = address;
            // The Address coordinates become the base-class LatLng.
            this.latLng = new LatLng(address.getLatitude(), address.getLongitude());

            ArrayList<String> tmp = new ArrayList<>();
            for (int i = 0; !TextUtils.isEmpty(address.getAddressLine(i)); i++) {
                tmp.add(address.getAddressLine(i));
            }
            this.displayAddress = TextUtils.join(", ", tmp);
        }

        public Address getAddress() {
            return address;
        }
    }

    public static class PlaceAutocomplete extends Place {
        protected String fullText;
        protected String primaryText;
        protected String secondaryText;

        protected List<Integer> placeTypes = new ArrayList<>();

        public PlaceAutocomplete(AutocompletePrediction place) {
            this.placeId = place.getPlaceId();
            // Passing null as the character style returns the plain text without highlight spans.
            this.displayAddress = place.getFullText(null).toString();

            fullText = place.getFullText(null).toString();
            primaryText = place.getPrimaryText(null).toString();
            secondaryText = place.getSecondaryText(null).toString();
            placeId = place.getPlaceId();
            placeTypes = place.getPlaceTypes();
        }

        public String getFullText() {
            return fullText;
        }

        public String getPrimaryText() {
            return primaryText;
        }

        public String getSecondaryText() {
            return secondaryText;
        }

        public List<Integer> getPlaceTypes() {
            return placeTypes;
        }
    }

    /**
     * Callback interface when getting place details.
     */
    public interface PlaceDetailCallback {
        /**
         * Called on the main thread with the status message of a failed lookup, and also when a
         * successful lookup finds no place.
         */
        void onFailed(Throwable e);

        /**
         * Receives one PlaceDetail for each place in the buffer, on the main thread.
         */
        void onSuccess(List<PlaceDetail> input);
    }

    /**
     * Callback interface when getting places by location.
     */
    public interface PlaceByLocationCallback {
        /**
         * Called on the main thread if the Observable reports an error.
         */
        void onFailed(Throwable e);

        /**
         * Called on the main thread with every collected address, possibly an empty list.
         */
        void onSuccess(List<PlaceByLocation> input);
    }

    /**
     * Callback interface when getting place autocomplete predictions.
     */
    public interface PlaceAutocompleteCallback {
        void onFailed(Throwable e);

        /**
         * Receives the predictions in the order the API returned them, on the main thread.
         */
        void onSuccess(List<PlaceAutocomplete> input);
    }
}
