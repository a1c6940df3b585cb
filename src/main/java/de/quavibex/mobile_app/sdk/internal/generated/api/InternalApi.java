package de.quavibex.mobile_app.sdk.internal.generated.api;

import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostConfirmAppointmentResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionConfirmAppointmentParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionConfirmLegalTermsParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface InternalApi {
  /**
   * Get available appointment slots for user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;GetUserActionAppointmentSlotsResult&gt;
   */
  @GET("user-actions/{actionId}/appointment-slots")
  Call<GetUserActionAppointmentSlotsResult> userActionsActionIdAppointmentSlotsGet(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Confirm appointment
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param postUserActionConfirmAppointmentParams Body (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;PostConfirmAppointmentResult&gt;
   */
  @POST("user-actions/{actionId}/confirm-appointment")
  @Headers(value = "Content-Type:application/json")
  Call<PostConfirmAppointmentResult> userActionsActionIdConfirmAppointmentPost(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Body PostUserActionConfirmAppointmentParams postUserActionConfirmAppointmentParams,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Confirm legal terms for user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param postUserActionConfirmLegalTermsParams Body (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;Void&gt;
   */
  @POST("user-actions/{actionId}/confirm-terms")
  @Headers(value = "Content-Type:application/json")
  Call<Void> userActionsActionIdConfirmTermsPost(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Body List<PostUserActionConfirmLegalTermsParams> postUserActionConfirmLegalTermsParams,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Get internal configuration for user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;GetUserActionInternalConfigurationResult&gt;
   */
  @GET("user-actions/{actionId}/internal-configuration")
  Call<GetUserActionInternalConfigurationResult> userActionsActionIdInternalConfigurationGet(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

  /**
   * Request sending of a TAN
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @param postUserActionRequestSendTanParams Body (optional)
   * @return Call&lt;PostUserActionRequestSendTanResult&gt;
   */
  @POST("user-actions/{actionId}/request-send-tan")
  @Headers(value = "Content-Type:application/json")
  Call<PostUserActionRequestSendTanResult> userActionsActionIdRequestSendTanPost(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN,     @Body PostUserActionRequestSendTanParams postUserActionRequestSendTanParams
  );

  /**
   * Get legal terms for user action
   * @param actionId User action ID (path) (required)
   * @param xANAPPIDENTIFIER Application Identifier (optional)
   * @param acceptLanguage Locale (optional)
   * @param xANSESSIONTOKEN Security Token (Header) (optional)
   * @return Call&lt;GetUserActionTermsResult&gt;
   */
  @GET("user-actions/{actionId}/terms")
  Call<GetUserActionTermsResult> userActionsActionIdTermsGet(
    @Path("actionId") String actionId,     @Header("WebID-App-Identifier") String xANAPPIDENTIFIER,     @Header("Accept-Language") String acceptLanguage,     @Header("WebID-Session-Token") String xANSESSIONTOKEN
  );

}
