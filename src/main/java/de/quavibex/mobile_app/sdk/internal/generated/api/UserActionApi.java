package de.quavibex.mobile_app.sdk.internal.generated.api;

import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanECheckParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanECheckResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PutUserActionTrackingEventParams;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserActionApi {
  /**
   * Get user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;GetUserActionResult&gt;
   */
  @GET("user-actions/{actionId}")
  Call<GetUserActionResult> userActionsActionIdGet(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Get user action status
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;GetUserActionStatusResult&gt;
   */
  @GET("user-actions/{actionId}/status")
  Call<GetUserActionStatusResult> userActionsActionIdStatusGet(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Set tracking event for user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param putUserActionTrackingEventParams Body (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;Void&gt;
   */
  @PUT("user-actions/{actionId}/tracking-event")
  @Headers(value = "Content-Type:application/json")
  Call<Void> userActionsActionIdTrackingEventPut(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Body PutUserActionTrackingEventParams putUserActionTrackingEventParams,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Verify TAN for user action - e-Check
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param postUserActionVerifyTanECheckParams Body (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;PostUserActionVerifyTanECheckResult&gt;
   */
  @POST("user-actions/{actionId}/verify-tan-e-check")
  @Headers(value = "Content-Type:application/json")
  Call<PostUserActionVerifyTanECheckResult> userActionsActionIdVerifyTanECheckPost(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Body PostUserActionVerifyTanECheckParams postUserActionVerifyTanECheckParams,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Verify TAN for user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param postUserActionVerifyTanParams Body (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;PostUserActionVerifyTanResult&gt;
   */
  @POST("user-actions/{actionId}/verify-tan")
  @Headers(value = "Content-Type:application/json")
  Call<PostUserActionVerifyTanResult> userActionsActionIdVerifyTanPost(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Body PostUserActionVerifyTanParams postUserActionVerifyTanParams,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

}
