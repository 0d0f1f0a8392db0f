// Stand-in for Google Play services maps' Projection: gives the region a Web Mercator map of the
// given size in dp would show around the camera target at the camera zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    /** Width of the whole world in dp at zoom 0. */
    private static final double WORLD_DP = 256;

    private final VisibleRegion mVisibleRegion;

    Projection(LatLng target, float zoom, float widthDp, float heightDp) {
        double world = WORLD_DP * Math.pow(2, zoom);
        double halfLng = widthDp / 2 / world * 360;
        double centerY = latitudeToY(target.latitude) * world;
        double north = yToLatitude((centerY - heightDp / 2) / world);
        double south = yToLatitude((centerY + heightDp / 2) / world);
        mVisibleRegion = new VisibleRegion(new LatLngBounds(
                new LatLng(south, target.longitude - halfLng),
                new LatLng(north, target.longitude + halfLng)));
    }

    public VisibleRegion getVisibleRegion() {
        return mVisibleRegion;
    }

    /** 0 at the top of the world, 1 at the bottom. */
    private static double latitudeToY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double yToLatitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
