package com.cyvelia.brunei.core.helper.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.cyvelia.brunei.core.bus.ApplicationBus;
import com.cyvelia.brunei.core.bus.event.LocationEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import javax.inject.Inject;

public class LocationHelper implements com.google.android.gms.location.LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private LastLocation lastLocation;

    public interface LocationRequestListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * 120000 ms, the age and freshness limit used by the comparisons below.
     */
    private static final int TWO_MINUTES = 1000 * 60 * 2;
    private GoogleApiClient mGoogleApiClient;
    private ApplicationBus applicationBus;

    /**
     * Location request needs to be rebuilt
     */
    private boolean locationRequestShouldRebuild = false;
    private int mUpdateInterval = 5000;
    private int mFastestUpdateInterval = 5000;
    private LocationRequest mLocationRequest;
    private LocationManager locationManager;
    private Context mContext;
    private LocationRequestListener mLocationRequestListener;

    @Inject
    public LocationHelper(Context context, ApplicationBus applicationBus, LastLocation lastLocation, LocationManager locationManager) {
        this.mContext = context;
        this.applicationBus = applicationBus;
        this.lastLocation = lastLocation;
        this.locationManager = locationManager;
        buildGoogleApiClient();
    }


    /**
     * Returns true when either argument is null, so a null new location wins over a saved one and
     * any location wins over none.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean isBetter = true;
        if (location != null && currentBestLocation != null) {

            // Check whether new location is newer
            long timeDelta = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
            boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
            boolean isNewer = timeDelta > 0;

            // If it's been more than two minutes since the current location, use the new location
            // because the user has likely moved
            if (isSignificantlyNewer) {
                isBetter = true;
                // If the new location is more than two minutes older, it must be worse
            } else if (isSignificantlyOlder) {
                isBetter = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                // A newer fix from the same provider is still accepted if it is up to 200 m worse.
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = isSameProvider(location.getProvider(),
                        currentBestLocation.getProvider());

                // Determine location quality using a combination of timeliness and accuracy
                isBetter = isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider;
            }
        }
        return isBetter;
    }

    /**
     * Checks whether two providers are the same
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * Returns true if the location should be fetched again
     */
    public static boolean shouldFetchNewLocation(Location location) {
        if (location == null) {
            return true;
        }

        return System.currentTimeMillis() - location.getTime() > TWO_MINUTES;
    }

    /**
     * Convert Kilometer to Mile
     */
    public static double convertKilometerToMile(double kilometer) {
        // Despite the name this turns metres into miles: 1000 gives about 0.621.
        return kilometer * 0.000621371192;
    }

    /**
     * Convert Mile to Kilometer
     *
     * @param mile 3.5
     * @return 5632.704
     */
    public static double convertMilesToKilometer(double mile) {
        // Returns metres, not kilometres: 3.5 gives 5632.704.
        return mile * 1609.344;
    }


    /**
     * Implement @ConnectionCallbacks
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        // Anything but a denied permission proceeds; the saved fix is offered before updates start
        // so listeners get a value at once.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED) {
            Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (setBestLastKnownLocation(currentLocation)) {
                applicationBus.post(new LocationEvent());
            }
            // mLocationRequest is built in start() before connect(), so it is set by the time this
            // runs.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Implement @LocationListener
     */
    @Override
    public void onLocationChanged(Location location) {
        // Events are posted only when the saved location actually changed.
        if (setBestLastKnownLocation(location)) {
            // Tell Interested parties about the new location event
            applicationBus.post(new LocationEvent());
        }
    }
    /**
     * Implement @OnConnectionFailedListener
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Without a registered listener connection failures are dropped.
        if (mLocationRequestListener != null) {
            mLocationRequestListener.onConnectionFailed(result);
        }
    }
    /**
     * Build the @GoogleApiClient
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }
    /**
     * Build the @LocationRequest
     */
    private synchronized void buildLocationRequest() {
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(mUpdateInterval)
                .setFastestInterval(mFastestUpdateInterval);
    }

    /**
     * Set the currently saved location if it is "better" than the previous one.
     */
    private boolean setBestLastKnownLocation(Location location) {
        boolean locationChanged = false;
        final Location currentSavedLoc = lastLocation.getLocation();
        // A null fix is never saved; this avoids replacing a saved fix with null and posting an
        // event.
        if (location != null) {
            // Because isBetterLocation accepts null, any fix is taken when none is saved.
            if (isBetterLocation(location, currentSavedLoc)) {
                lastLocation.setLocation(location);
                locationChanged = true;
            }
        }
        return locationChanged;
    }

    /**
     * Ensure that update request are running. Connect and start requesting location updates.
     */
    public void start() {
        // Stopping first keeps repeated calls from registering this listener twice on the same
        // client.
        stop();
        if (hasRequiredLocationPermission()) {
            // Interval changes take effect only on the next start().
            if (locationRequestShouldRebuild || mLocationRequest == null) {
                buildLocationRequest();
                locationRequestShouldRebuild = false;
            }
            mGoogleApiClient.connect();
        }
    }

    public void setLocationRequestListener(LocationRequestListener locationRequestListener) {
        this.mLocationRequestListener = locationRequestListener;
    }

    /**
     * Ensure that request to get location updates are stopped. Stop requesting location
     * updates and disconnect @mGoogleApiClient.
     */
    public void stop() {
        // Updates are removed while still connected, because removal needs a connected client.
        if (isRunning()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mGoogleApiClient.disconnect();
    }
    /**
     * Get status of the required permission to run location updates.
     *
     * @return true If permission is granted
     */
    public boolean hasRequiredLocationPermission() {
        boolean hasPermission = true;
        // Below API 23 permissions are granted at install, so true is assumed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    ;
        }
        return hasPermission;
    }

    /**
     * Is GPS enabled on the device?
     *
     * @return true If "gps" is enabled as a provider. Otherwise false.
     */
    public boolean isLocationEnabled() {
        // Checks only the GPS provider; network location being on does not count.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Status of this helper
     *
     * @return true if still running otherwise false
     */
    public boolean isRunning() {
        return (mGoogleApiClient != null && mGoogleApiClient.isConnected());
    }

    /**
     * Set the location update interval. See @LocationRequest
     *
     * @param updateInterval An interval in millisecond
     */
    public void setUpdateInterval(int updateInterval) {
        // Milliseconds; the running request keeps the old value until start() is called again.
        mUpdateInterval = updateInterval;
        locationRequestShouldRebuild = true;
    }

    /**
     * Set the fastest update interval. See @LocationRequest
     *
     * @param fastestUpdateInterval An interval in millisecond
     */
    public void setFastestUpdateInterval(int fastestUpdateInterval) {
        mFastestUpdateInterval = fastestUpdateInterval;
        locationRequestShouldRebuild = true;
    }


}
