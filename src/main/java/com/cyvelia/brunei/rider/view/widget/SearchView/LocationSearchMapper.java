/*
 * Turns the location service's search reply into domain LocationSearch items, copying placeId and
 * displayAddress of each entry in reply order. The static transform methods do the work; func1
 * wraps the list form so it can be handed to Observable.map, as LocationSearchInteractor does.
 */
package com.cyvelia.brunei.rider.view.widget.SearchView;

import com.cyvelia.brunei.core.domain.model.LocationSearch;
import com.cyvelia.brunei.core.rest.model.LocationSearchArray;
import com.cyvelia.brunei.core.rest.model.LocationSearchRest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * Maps the "locations" search reply to LocationSearch items; a missing favorite flag reads as false.
 */
public class LocationSearchMapper {

    public final static String TAG = "LocationSearchMapper";

    /**
     * An instance field, so each injected mapper exposes it; it keeps no state and only forwards
     * to the static list transform.
     */
    public Func1<LocationSearchArray<LocationSearchRest>, List<LocationSearch>> func1 =
            new Func1<LocationSearchArray<LocationSearchRest>, List<LocationSearch>>() {
        @Override
        public List<LocationSearch> call(LocationSearchArray<LocationSearchRest> locationSearchArray) {
            return LocationSearchMapper.transform(locationSearchArray);
        }
    };

    @Inject
    public LocationSearchMapper() {
    }

    /**
     * A null reply or a null list gives an empty list.
     */
    public static List<LocationSearch> transform(LocationSearchArray<LocationSearchRest> locationSearchArray) {
        // Always returns a new list and never null, so callers need no null check; entries keep
        // the reply's order.
        List<LocationSearch> locations = new ArrayList<>();
        if (locationSearchArray != null && locationSearchArray.items != null) {
            for (LocationSearchRest locationSearchRest : locationSearchArray.items) {
                locations.add(transform(locationSearchRest));
            }
        }
        return locations;
    }

    /**
     * Expects a non-null entry; a null one, passed alone or found inside items, throws
     * NullPointerException on the first field read.
     */
    public static LocationSearch transform(LocationSearchRest locationSearchRest) {
        LocationSearch locationSearch = new LocationSearch();
        locationSearch.placeId = locationSearchRest.placeId;
        locationSearch.displayAddress = locationSearchRest.displayAddress;
        locationSearch.favorite = locationSearchRest.favorite != null && locationSearchRest.favorite;
        return locationSearch;
    }
}
