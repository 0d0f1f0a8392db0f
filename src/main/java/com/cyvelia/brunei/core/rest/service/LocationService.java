/*
 * Retrofit interface for place search, lookup, favorites and fare estimates. Each call returns an
 * RxJava Observable that sends its request when subscribed. Coordinates travel as query strings,
 * so callers format the doubles themselves.
 */
package com.cyvelia.brunei.core.rest.service;

import com.cyvelia.brunei.core.domain.model.Cost;
import com.cyvelia.brunei.core.rest.model.LocationByIdRest;
import com.cyvelia.brunei.core.rest.model.LocationSearchArray;
import com.cyvelia.brunei.core.rest.model.LocationSearchObject;
import com.cyvelia.brunei.core.rest.model.LocationSearchRest;

import org.json.JSONObject;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface LocationService {

    /**
     * Retrofit leaves out a query parameter passed as null, so a null latitude and longitude sends
     * only q.
     */
    @GET("/locations")
    Observable<LocationSearchArray<LocationSearchRest>> getLocationsList(@Query(value = "q") String address, @Query(value = "latitude") String latitude, @Query(value = "longitude") String longitude);

    @GET("/locations/find")
    Observable<LocationSearchObject<LocationByIdRest>> getLocationById(@Query(value = "place_id") String id, @Query(value = "display_address") String address);

    /**
     * Uses the same find path as getLocationById, but queries by coordinates instead of place_id.
     */
    @GET("/locations/find")
    Observable<LocationSearchObject<LocationByIdRest>> getLocationByLatLong(@Query(value = "latitude") String latitude, @Query(value = "longitude") String longitude);

    /**
     * The placeIdSearch value replaces {id} in the path, and the String body is converted and sent
     * as the request body.
     */
    @POST("/locations/{id}/favorite")
    Observable<JSONObject> favorite(@Path(value = "id") String placeIdSearch, @Body String empty);

    @POST("/locations/{id}/unfavorite")
    Observable<JSONObject> unfavorite(@Path(value = "id") String placeIdSearch, @Body String empty);

    /**
     * Bracketed keys such as pick_up_location[latitude] carry both points as flat query
     * parameters, and Gson reads the reply into Cost.
     */
    @GET("/locations/estimate_price")
    Observable<Cost> getEstimatedPrice(@Query(value = "pick_up_location[latitude]") String pickLatitude, @Query(value = "pick_up_location[longitude]") String pickLongitude,
                                          @Query(value = "drop_off_location[latitude]") String dropLatitude, @Query(value = "drop_off_location[longitude]") String dropLongitude);

}
