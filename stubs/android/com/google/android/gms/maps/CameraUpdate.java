// Stand-in for Google Play services maps' CameraUpdate: a camera move, applied by GoogleMap.
// It holds a target with or without a zoom, or bounds whose centre becomes the target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng mTarget;
    final Float mZoom;
    final LatLngBounds mBounds;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
        mTarget = target;
        mZoom = zoom;
        mBounds = bounds;
    }
}
