package com.cyvelia.brunei.rider.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.helper.location.LocationHelper;

import javax.inject.Inject;

/**
 * Base for screens that follow the device position: while the screen is in front, LocationHelper
 * keeps lastLocation up to date and posts a LocationEvent on the bus for each better fix.
 */
public abstract class LocationActivity extends BaseActivity {

    public static final String TAG = "LocationActivity";

    /**
     * Matched in onRequestPermissionsResult, so no other permission request on these screens may
     * use the same code.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 130;

    @Inject
    protected LastLocation lastLocation;

    private LocationHelper mLocationHelper;
    /**
     * The permission is asked once per screen, so a refusal does not bring the prompt back on
     * every resume.
     */
    private boolean mLocationPermissionRequested = false;

    @Override
    protected void onStart() {
        super.onStart();
        // The flag belongs to this instance, so a recreated activity asks again.
        if (!getLocationHelper().hasRequiredLocationPermission() && !mLocationPermissionRequested) {
            mLocationPermissionRequested = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing while the location permission is missing.
        getLocationHelper().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getLocationHelper().stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted. Only the first entry is
        // checked, because only fine location is asked for.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocationHelper().start();
        }
    }

    /**
     * Built on first use, once the subclass has injected lastLocation and the bus.
     */
    private LocationHelper getLocationHelper() {
        if (mLocationHelper == null) {
            // The application context is used so the helper does not hold on to the activity.
            mLocationHelper = new LocationHelper(getApplicationContext(), applicationBus, lastLocation,
                    (LocationManager) getSystemService(Context.LOCATION_SERVICE));
        }
        return mLocationHelper;
    }
}
