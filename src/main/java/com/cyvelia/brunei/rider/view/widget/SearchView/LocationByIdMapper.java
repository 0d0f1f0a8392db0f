/*
 * Converts a LocationSearchObject wrapper holding a LocationByIdRest into a domain LocationById.
 * The conversion is offered both as the static transform and as the func1 field, which the
 * interactors pass to Observable.map.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.model.LocationById;
import com.cyvelia.brunei.core.rest.model.LocationByIdRest;
import com.cyvelia.brunei.core.rest.model.LocationSearchObject;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Maps the single "location" reply of /locations/find to a LocationById; missing coordinates read
 * as 0.0.
 */
public class LocationByIdMapper {

    public final static String TAG = "LocationByIdMapper";

    /**
     * Holds no state and only forwards to transform, so one instance can be handed to map by any
     * number of interactors.
     */
    public Func1<LocationSearchObject<LocationByIdRest>, LocationById> func1 =
            new Func1<LocationSearchObject<LocationByIdRest>, LocationById>() {
        @Override
        public LocationById call(LocationSearchObject<LocationByIdRest> locationSearchObject) {
            return LocationByIdMapper.transform(locationSearchObject);
        }
    };

    @Inject
    public LocationByIdMapper() {
    }

    /**
     * A null wrapper or an empty "location" gives null.
     */
    public static LocationById transform(LocationSearchObject<LocationByIdRest> locationSearchObject) {
        // Both checks guard the field reads below.
        if (locationSearchObject == null || locationSearchObject.data == null) {
            return null;
        }
        LocationByIdRest locationByIdRest = locationSearchObject.data;
        LocationById locationById = new LocationById();
        // The place id and address are copied as they are, including nulls.
        locationById.placeId = locationByIdRest.placeId;
        locationById.displayAddress = locationByIdRest.displayAddress;
        // Unboxing a null Double would throw, so a missing coordinate becomes 0.0. For example,
        // data with a null latitude and a longitude of 114.9 yields (0.0, 114.9).
        locationById.latitude = locationByIdRest.latitude != null ? locationByIdRest.latitude : 0.0;
        locationById.longitude = locationByIdRest.longitude != null ? locationByIdRest.longitude : 0.0;
        return locationById;
    }
}
