// Stand-in for Google Play services maps' Marker: keeps the position and visibility it is given;
// nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {

    private LatLng mPosition;
    private boolean mVisible;

    public Marker(MarkerOptions options) {
        mPosition = options.mPosition;
        mVisible = options.mVisible;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }
}
