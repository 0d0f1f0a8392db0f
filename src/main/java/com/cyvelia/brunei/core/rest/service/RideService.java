/*
 * Retrofit interface for the ride lifecycle: getting and syncing the current ride, posting,
 * accepting, arriving, ending, cancelling, paying, tipping and rating, plus paged lists, nearby
 * drivers, surge areas, offers, coupons and problem reports. Paths under /users/me/rides/current
 * take no id, while calls on a given ride take it through {id}. Each Observable sends its request
 * when subscribed.
 */
package com.cyvelia.brunei.core.rest.service;

import com.cyvelia.brunei.core.rest.body.DriverReceivedCashBody;
import com.cyvelia.brunei.core.rest.body.ProblemBody;
import com.cyvelia.brunei.core.rest.model.AreaApiResult;
import com.cyvelia.brunei.core.rest.model.CouponRest;
import com.cyvelia.brunei.core.rest.model.DriversApiResult;
import com.cyvelia.brunei.core.rest.model.ReasonsRest;
import com.cyvelia.brunei.core.rest.model.RideArrayRest;
import com.cyvelia.brunei.core.rest.model.RideObjectRestModel;
import com.cyvelia.brunei.core.rest.model.RideOfferApiResult;

import java.util.Date;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface RideService {
    @GET("/users/me/rides/current")
    Observable<RideObjectRestModel> getCurrentRide();

    /**
     * Page numbers are passed as strings, as they are in the upcoming, history and favorites
     * lists.
     */
    @GET("/free_rides")
    Observable<RideOfferApiResult> freeRides(@Query("page") String offersPag);

    @GET("/users/me/drivers")
    Observable<DriversApiResult> getMostCloseDrivers(@Query("latitude") String latitude, @Query("longitude") String longitude);

    @POST("/users/me/rides/current/arrive")
    Observable<RideObjectRestModel> arriveAtRider(@Body String empty);

    /**
     * Cancels a ride by id, while cancelRide cancels the current one, and both send the reason as
     * a query parameter rather than in the body.
     */
    @POST("/users/me/rides/{id}/cancel")
    Observable<RideObjectRestModel> cancelFutureRide(@Path("id") String id, @Query("reason") String reason, @Body String empty);

    @GET("/users/me/rides/current/sync")
    Observable<RideObjectRestModel> syncCurrentRide();

    @POST("/users/me/rides/current/cancel")
    Observable<RideObjectRestModel> cancelRide(@Query("reason") String reasonId, @Body String empty);

    @POST("/users/me/rides/current/end")
    Observable<RideObjectRestModel> endRide(@Query("event") String event, @Body String empty);

    @POST("/users/me/rides/current/cash")
    Observable<RideObjectRestModel> payRideByCash(@Body String empty);

    @FormUrlEncoded
    @POST("/users/me/rides/current/complete")
    Observable<RideObjectRestModel> completeRide(@Field("amount") String tip);

    @GET("/surge_areas")
    Observable<AreaApiResult> getArea();

    /**
     * Unlike the location favorites, these calls use PUT and return an untyped Object.
     */
    @PUT("/users/me/rides/{id}/favorite")
    Observable<Object> favorrite(@Path(value = "id") String id, @Body String empty);

    @PUT("/users/me/rides/{id}/unfavorite")
    Observable<Object> unfavorrite(@Path(value = "id") String id, @Body String empty);

    /**
     * Shares its path with driverReceivedCash, and the two differ only in body: an empty String
     * here against a DriverReceivedCashBody.
     */
    @POST("/users/me/rides/current/pay")
    Observable<Object> payRideByCard(@Body String empty);

    @GET("/users/me/rides/upcomings")
    Observable<RideArrayRest> getRidesUpcoming(@Query("page") String upPag);

    @GET("/users/me/rides/history")
    Observable<RideArrayRest> rideHistory(@Query("page") String histPag);

    @GET("/users/me/rides/favorites")
    Observable<RideArrayRest> rideFavorite(@Query("page") String favPag);

    @POST("/users/me/rides/current/pay")
    Observable<Object> driverReceivedCash(@Body DriverReceivedCashBody empty);

    @FormUrlEncoded
    @POST("/users/me/rides/current/rate")
    Observable<Object> rateCurrentRide(@Field("score") int score,
                                       @Field("comment") String comment);

    /**
     * Sends a Ride wrapped under the ride key and gets a ride back in the same wrapper.
     */
    @POST("/users/me/rides")
    Observable<RideObjectRestModel> postRide(@Body RideObjectRestModel empty);

    @POST("/users/me/rides/current/cache_cost")
    Observable<RideObjectRestModel> cacheCost(@Body String cost);


    @POST("/users/me/rides/{id}/accept")
    Observable<RideObjectRestModel> acceptRide(@Path("id") long id, @Body String empty);

    /**
     * Rates a ride by id, while rateCurrentRide targets the current one, and both send score and
     * comment as form fields.
     */
    @POST("/users/me/rides/{id}/rate")
    @FormUrlEncoded
    Observable<RideObjectRestModel> submitRating(@Path("id") long id, @Field("score") int score, @Field("comment") String comment);

    @GET("/problems/reasons")
    Observable<ReasonsRest> getReasons();

    @POST("/users/me/rides/{id}/problem")
    Observable<Object> postProblem(@Path("id") String id, @Body ProblemBody reason);

    @GET("/coupons/{id}/check")
    Observable<CouponRest> validateCoupon(@Path("id") String id);

    /**
     * The Date fields are form-encoded through their toString text, so the server receives Java's
     * default date format.
     */
    @FormUrlEncoded
    @POST("/users/me/rides/payments/email")
    Observable<String> sendEmailAboutPayment(@Field("start_date") Date sdate, @Field("end_date") Date edate);
}
