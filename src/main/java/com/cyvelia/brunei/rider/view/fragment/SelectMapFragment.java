/*
 * Base for map screens that hold a GoogleMap, move its camera and draw driver markers. The host
 * activity must implement OnFragmentInteractionListener, which onAttach checks. mapFragment is not
 * assigned here; while it is non-null, lifecycle and low-memory calls are forwarded to it. Once
 * onMapReady receives the map, it stores it, jumps to the last known location at zoom 15, routes
 * touch down and release to the abstract onMapTouchDown and onMapTouchUp, and turns on the
 * location layer when permission allows. The camera helpers and onDisplayDrivers do nothing while
 * the map is still null.
 */
package com.cyvelia.brunei.rider.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.cyvelia.brunei.core.domain.model.Driver;
import com.cyvelia.brunei.core.helper.location.LastLocation;
import com.cyvelia.brunei.core.utils.Logger;
import com.cyvelia.brunei.core.view.widget.MapStateListener;
import com.cyvelia.brunei.core.view.widget.TouchableMapFragment;
import com.cyvelia.brunei.rider.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

public abstract class SelectMapFragment extends BaseFragment implements OnMapReadyCallback {

    public static final String TAG = "SelectMapFragment";

    private GoogleMap mMap;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and marker
     * animation frames run there.
     */
    private Handler markerHandler = new Handler();

    /**
     * Stays null until assigned from outside this class, and each forwarding lifecycle method
     * skips it while null.
     */
    protected TouchableMapFragment mapFragment;
    protected OnFragmentInteractionListener locationListener;

    @Inject
    protected LastLocation lastLocation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The cast fails for hosts that do not implement the interface, and the rethrown
            // exception names the host activity.
            locationListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        // The embedded map fragment is started before this fragment's own onStart, and resume,
        // pause, stop and low-memory follow the same order.
        if (mapFragment != null) {
            mapFragment.onStart();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        if (mapFragment != null) {
            mapFragment.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapFragment != null) {
            mapFragment.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mapFragment != null) {
            mapFragment.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced.
        locationListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        if (mapFragment != null) {
            mapFragment.onLowMemory();
        }
        super.onLowMemory();
    }

    public GoogleMap getMap() {
        return mMap;
    }

    public void setMap(GoogleMap map) {
        this.mMap = map;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        setMap(googleMap);
        // setCamera moves without animation and ignores a null last location, so the map keeps its
        // default view when no location is known yet.
        setCamera(lastLocation.getLastLatLong(), 15);

        // Only touch and release are forwarded, to the subclass hooks, while settle and unsettle
        // events are ignored.
        new MapStateListener(getMap(), mapFragment, getActivity()) {
            @Override
            public void onMapTouched() {
                onMapTouchDown();
            }

            @Override
            public void onMapReleased() {
                onMapTouchUp();
            }

            @Override
            public void onMapUnsettled() {

            }

            @Override
            public void onMapSettled() {

            }
        };

        // Only fine location triggers the call here, though onLocationAccess itself also accepts
        // coarse location.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            this.onLocationAccess();
        }
    }

    /**
     * Enable location access which show user position
     */
    public void onLocationAccess() {
        if (getMap() != null) {
            // The built-in my-location button is hidden whether or not the location layer gets
            // turned on.
            getMap().getUiSettings().setMyLocationButtonEnabled(false);
            // Only show the user position if a location permission is granted.
            if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // setMyLocationEnabled throws a SecurityException without a location permission,
                // which is why fine or coarse permission is checked first.
                getMap().setMyLocationEnabled(true);
            }
        }
    }

    /**
     * Move camera on map on a new position and a specific zoom level
     *
     * @param position  LatLng of the new position
     * @param zoomLevel zoom level of the camera
     */
    protected void updateCamera(LatLng position, int zoomLevel) {
        // Animates to the target, while setCamera takes the same arguments and jumps there
        // instantly through moveCamera.
        if (getMap() != null && position != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, zoomLevel);
            getMap().animateCamera(update);
        }
    }

    /**
     * Move camera on map on a new position and a specific zoom level
     *
     * @param position  LatLng of the new position
     * @param zoomLevel zoom level of the camera
     */
    protected void setCamera(LatLng position, int zoomLevel) {
        if (getMap() != null && position != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(position, zoomLevel);
            getMap().moveCamera(update);
        }
    }

    /**
     * Move camera on a new position and keep same zoom level
     *
     * @param position LatLng of the position
     */
    protected void updateCamera(LatLng position) {
        // Only the target changes, and the map keeps whatever zoom it currently shows.
        if (getMap() != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLng(position);
            getMap().animateCamera(update);
        }
    }

    /**
     * Get center of a series of marker to obtain a simple view
     * @param markers markers to include in the camera
     */
    protected void centerCamera(Marker... markers) {
        if (mMap != null) {
            // The measured size of the map view is the viewport, so this must run after layout;
            // before that, width and height are 0 and the overload below does nothing.
            View view = getView().findViewById(R.id.map);
            // Converts 64 dp into pixels, e.g. 128 px at a density of 2.0.
            int padding = (int) (64 * getActivity().getResources().getDisplayMetrics().density);

            centerCamera(view.getMeasuredWidth(), view.getMeasuredHeight(), padding, markers);
        }
    }

    /**
     * Get center of a series of marker to obtain a simple view
     * @param markers markers to include in the camera
     */
    protected void centerCamera(int width, int height, int padding, Marker... markers) {
        // Skipped when no markers are given, or when either side is zero or smaller than the
        // padding, e.g. a 100 x 100 viewport with 128 px padding.
        if (mMap != null && markers.length != 0 && width >= padding && height >= padding && width > 0 && height > 0) {
            LatLngBounds bounds = null;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                if (marker != null) {
                    // Null markers are skipped, so a partly filled array still frames the rest.
                    builder.include(marker.getPosition());
                }
            }

            try {
                // build() throws IllegalStateException when nothing was included, e.g. every
                // marker was null; that case is only logged and the camera stays put.
                bounds = builder.build();
            } catch (IllegalStateException e) {
                Logger.d(TAG, e.getMessage());
            }

            if (bounds != null) {
                // Passing explicit width and height lets the bounds update be used even when the
                // map's own layout size is not known yet.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                mMap.animateCamera(cu);
            }
        }
    }

    /**
     * Move a marker smoothly
     *
     * @param marker marker to move
     * @param toPosition position where the marker move
     */
    protected void moveMarkerSmoothly(final Marker marker, final LatLng toPosition) {
        // The start position is read once, and every frame then overwrites the marker's position
        // for the whole run.
        final LatLng startPosition = marker.getPosition();
        final LatLng finalPosition = toPosition;

        final Handler handler = markerHandler;
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        final float durationInMs = 2000;

        // Each frame places the marker linearly between start and target by t = elapsed / 2000,
        // e.g. after 500 ms it sits a quarter of the way. Frames repost every 16 ms, about 125 in
        // all, until a frame with t at or above 1 ends the run.
        handler.post(new Runnable() {
            long elapsed;
            float t;
            float v;

            @Override
            public void run() {
                // Calculate progress using interpolator
                elapsed = SystemClock.uptimeMillis() - start;
                t = elapsed / durationInMs;
                v = interpolator.getInterpolation(t);

                LatLng currentPosition = new LatLng(
                        startPosition.latitude * (1 - t) + finalPosition.latitude * t,
                        startPosition.longitude * (1 - t) + finalPosition.longitude * t);
                marker.setPosition(currentPosition);

                // Repeat till progress is completed.
                if (t < 1) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    // Made visible only at the end, so a marker hidden before the move appears on
                    // arrival.
                    marker.setVisible(true);
                }
            }
        });
    }

    /**
     * Fill the map with markers from a driver list
     * @param drivers driver list
     */
    protected void onDisplayDrivers(List<Driver> drivers) {
        if (drivers != null && getMap() != null) {
            // clear() removes everything drawn on the map, not only driver markers, before one
            // marker per driver is added.
            getMap().clear();
            for (int i = 0; i < drivers.size(); i++) {
                    // Drivers for which isDartTaxi is true get ic_driver_position, and all others
                    // get ic_driver_pin_car.
                    getMap().addMarker(new MarkerOptions()
                                    .position(drivers.get(i).position.getLatLng())
                                    .icon(BitmapDescriptorFactory.fromResource(drivers.get(i).isDartTaxi() ? R.drawable.ic_driver_position: R.drawable.ic_driver_pin_car))
                    );
            }
        }
    }

    /**
     * Called when the user presses on the map, through the listener set up in onMapReady.
     */
    protected abstract void onMapTouchDown();

    /**
     * Called when the user lifts off the map.
     */
    protected abstract void onMapTouchUp();

    /**
     * Host activities must implement this, though openLocationServices is not called within this
     * class.
     */
    public interface OnFragmentInteractionListener {
        void openLocationServices();
    }
}
