package de.evvono.mobile_app.sdk.internal.generated.api;

import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanECheckParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutUserActionTrackingEventParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit service for reading a user action and sending tracking events and TAN checks. The path,
 * header and parameter-order rules are the same as in InternalApi. The body comes before
 * acceptLanguage and webIdSessionToken in every method that has one, and the three headers are
 * Strings, so swapping them still compiles and sends wrong headers. A null actionId throws when
 * the request is built. A null header is left out. Both verify calls return Call<Void>. A rejected
 * TAN therefore shows up only as a non-successful Response, such as isSuccessful returning false,
 * and never as an exception or a result object. Each Call runs only once.
 */
public interface UserActionApi {

    /**
     * returns the user action with the given identifier
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<GetUserActionResult>
     */
    @GET("user-actions/{actionId}")
    Call<GetUserActionResult> userActionsActionIdGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * returns the status of the user action
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<GetUserActionStatusResult>
     */
    @GET("user-actions/{actionId}/status")
    Call<GetUserActionStatusResult> userActionsActionIdStatusGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Adds a tracking event to the user action.
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Headers({ "Content-Type:application/json" })
    @PUT("user-actions/{actionId}/tracking-event")
    Call<Void> userActionsActionIdTrackingEventPut(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PutUserActionTrackingEventParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Can be used for an e-check TAN to be checked against the platform.
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/verify-tan-e-check")
    Call<Void> userActionsActionIdVerifyTanECheckPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PostUserActionVerifyTanECheckParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Can be used for a TAN to be checked against the platform.
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/verify-tan")
    Call<Void> userActionsActionIdVerifyTanPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PostUserActionVerifyTanParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

}
