// Stand-in for Google Play services maps' GoogleMap. Nothing is drawn: it keeps its markers,
// camera and padding, so what the code reads back is what it wrote. Camera moves apply at once.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    /** Size in dp assumed for the projection while the map view has not been laid out. */
    private static final float DEFAULT_WIDTH_DP = 360;
    private static final float DEFAULT_HEIGHT_DP = 640;

    private final View mView;
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private LatLng mTarget = new LatLng(0, 0);
    private float mZoom = 2;
    private boolean mMyLocationEnabled;
    private final int[] mPadding = new int[4];

    GoogleMap(View view) {
        mView = view;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This stub only stores the flag. The library throws SecurityException when location
        // permission is missing.
        mMyLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.mBounds != null) {
            mTarget = update.mBounds.getCenter();
        } else {
            mTarget = update.mTarget;
        }
        if (update.mZoom != null) {
            mZoom = update.mZoom;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    /**
     * Removes every marker.
     */
    public void clear() {
        mMarkers.clear();
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(mTarget, mZoom);
    }

    public Projection getProjection() {
        float density = mView.getResources().getDisplayMetrics().density;
        float width = mView.getWidth() > 0 ? mView.getWidth() / density : DEFAULT_WIDTH_DP;
        float height = mView.getHeight() > 0 ? mView.getHeight() / density : DEFAULT_HEIGHT_DP;
        // Padding is ignored here, though the library's visible region leaves it out.
        return new Projection(mTarget, mZoom, width, height);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPadding[0] = left;
        mPadding[1] = top;
        mPadding[2] = right;
        mPadding[3] = bottom;
    }
}
