/*
 * Retrofit interface for account calls: sign-in, sign-up, mobile code resend and validation,
 * profile reads and updates, balance, paged payments and statements, cards and reports. Three
 * methods PUT to /users/me with different bodies, so profile edits, driver status and picture
 * uploads share one endpoint. Each Observable sends its request on subscription.
 */
package com.cyvelia.brunei.core.rest.service;

import com.cyvelia.brunei.core.rest.body.ResetPasswordBody;
import com.cyvelia.brunei.core.rest.body.UpdateUserStatusBody;
import com.cyvelia.brunei.core.rest.body.UserUpdateBody;
import com.cyvelia.brunei.core.rest.model.BalanceRest;
import com.cyvelia.brunei.core.rest.model.CardsApiResult;
import com.cyvelia.brunei.core.rest.model.SignInUserRest;
import com.cyvelia.brunei.core.rest.model.StatementRest;
import com.cyvelia.brunei.core.rest.model.TransactionArrayRest;
import com.cyvelia.brunei.core.rest.model.UserRest;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface UserService {

    /**
     * The body decides the route: credentials or a token, tagged by SignInUserRest's type.
     */
    @POST("/users/sign_in")
    Observable<UserRest> postSignIn(@Body SignInUserRest body);

    @POST("/users/sign_up")
    Observable<UserRest> postSignup(@Body UserRest body);

    @POST("/users/me/resend")
    Observable<Object> getNewMobileCode(@Body String empty);

    @GET("/users/me")
    Observable<UserRest> getUser();

    @PUT("/users/me")
    Observable<UserRest> updateUser(@Body UserUpdateBody body);

    @GET("/users/me/check_balance")
    Observable<BalanceRest> getBalance();

    /**
     * Pages are passed as strings here and in getStatement.
     */
    @GET("/users/me/rides/payments")
    Observable<TransactionArrayRest> getTransactions(@Query("page") String transPag);

    @GET("/users/me/rides/payments/weekly")
    Observable<StatementRest> getStatement(@Query("page") String statPag);

    /**
     * The path is sent as written.
     */
    @POST("/users/reset_password")
    Observable<Object> resetPassword(@Body ResetPasswordBody body);

    /**
     * The card id fills {id}, and the String body is sent as given.
     */
    @POST("/users/me/cards/{id}/default")
    Observable<Object> setDefaultCard(@Path("id") String strings, @Body String empty);

    @PUT("/users/me")
    Observable<UserRest> updateDriverStatus(@Body UpdateUserStatusBody body);

    /**
     * Because the method is form-encoded, code is sent as a form field rather than as JSON.
     */
    @FormUrlEncoded
    @POST("/users/me/validate")
    Observable<UserRest> postValidate(@Field("code") String code );

    @GET("/users/me/cards")
    Observable<CardsApiResult> getCards();

    /**
     * A multipart PUT, where the file goes in a part whose bracketed name nests it under the
     * user's profile picture attributes.
     */
    @Multipart
    @PUT("/users/me")
    Observable<UserRest> uploadImage(@Part("user[profile_picture_attributes][file]") TypedFile file);

    /**
     * All three card values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("/users/me/cards")
    Observable<Object> createCard(@Field("token") String token,
                                  @Field("credit_card_number") String cardNumber,
                                  @Field("credit_card_type") String cardType);

    /**
     * The dates are plain strings here, unlike in sendEmailAboutPayment, so callers choose their
     * format.
     */
    @GET("/users/me/report")
    Observable<Object> getPaymentPDFReport(@Query("started_date") String sDate,
                                                    @Query("ended_date") String eDate);


    @DELETE("/users/me/cards/{id}")
    Observable<Object> deleteCard(@Path("id") String id);
}
