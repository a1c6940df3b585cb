package de.evvono.mobile_app.sdk.internal.generated.api;

import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionDocumentResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostConfirmAppointmentResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionConfirmAppointmentParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionConfirmLegalTermsParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionDocumentsConfirmLegalTermsParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionPrecheckResultParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendSigningTanParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendSigningTanResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionSignedDocumentParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionSignedDocumentResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPassStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPortraitStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutUserActionAddImageResult;
import de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus;
import de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface InternalApi {

    /**
     * Add image of a pass page to user action
     * @param actionId
     * @param page
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @param requestBody
     * @return Call<PutUserActionAddImageResult>
     */
    @Deprecated
    @Headers({ "Content-Type:image/jpeg" })
    @PUT("user-actions/{actionId}/add-image/type/pass/page/{page}")
    Call<PutUserActionAddImageResult> userActionsActionIdAddImageTypePassPagePagePut(
            @Path("actionId") String actionId,
            @Path("page") Integer page,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken,
            @Body File requestBody);

    /**
     * Add portrait image to user action
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @param requestBody
     * @return Call<PutUserActionAddImageResult>
     */
    @Deprecated
    @Headers({ "Content-Type:image/jpeg" })
    @PUT("user-actions/{actionId}/add-image/type/portrait")
    Call<PutUserActionAddImageResult> userActionsActionIdAddImageTypePortraitPut(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken,
            @Body File requestBody);

    /**
     * Get the available appointment slots
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<GetUserActionAppointmentSlotsResult>
     */
    @GET("user-actions/{actionId}/appointment-slots")
    Call<GetUserActionAppointmentSlotsResult> userActionsActionIdAppointmentSlotsGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Notifies the platform that the user confirmed the appointment
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<PostConfirmAppointmentResult>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/confirm-appointment")
    Call<PostConfirmAppointmentResult> userActionsActionIdConfirmAppointmentPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PostUserActionConfirmAppointmentParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Notifies the platform that the user confirmed the terms
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/confirm-terms")
    Call<Void> userActionsActionIdConfirmTermsPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body List<PostUserActionConfirmLegalTermsParams> requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Notifies the platform that the user confirmed the signing
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/documents/confirm-signing")
    Call<Void> userActionsActionIdDocumentsConfirmSigningPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PostUserActionVerifyTanParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Notifies the platform that the user confirmed the document terms
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/documents/confirm-terms")
    Call<Void> userActionsActionIdDocumentsConfirmTermsPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body List<PostUserActionDocumentsConfirmLegalTermsParams> requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Download signed document
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<PostUserActionSignedDocumentResult>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/documents/download-signed")
    Call<PostUserActionSignedDocumentResult> userActionsActionIdDocumentsDownloadSignedPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PostUserActionSignedDocumentParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Requests the documents of the user action
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<GetUserActionDocumentResult>
     */
    @GET("user-actions/{actionId}/documents")
    Call<GetUserActionDocumentResult> userActionsActionIdDocumentsGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Request sending a signing TAN
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @param requestBody
     * @return Call<PostUserActionRequestSendSigningTanResult>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/documents/request-send-signing-tan")
    Call<PostUserActionRequestSendSigningTanResult> userActionsActionIdDocumentsRequestSendSigningTanPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken,
            @Body PostUserActionRequestSendSigningTanParams requestBody);

    /**
     * Requests the internal configuration of the user action
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<GetUserActionInternalConfigurationResult>
     */
    @GET("user-actions/{actionId}/internal-configuration")
    Call<GetUserActionInternalConfigurationResult> userActionsActionIdInternalConfigurationGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Hand the precheck result to the platform
     * @param actionId
     * @param webIdAppIdentifier
     * @param requestBody
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @Deprecated
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/precheck-result")
    Call<Void> userActionsActionIdPrecheckResultPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PostUserActionPrecheckResultParams requestBody,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * request a sending of a TAN
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @param requestBody
     * @return Call<PostUserActionRequestSendTanResult>
     */
    @Headers({ "Content-Type:application/json" })
    @POST("user-actions/{actionId}/request-send-tan")
    Call<PostUserActionRequestSendTanResult> userActionsActionIdRequestSendTanPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken,
            @Body PostUserActionRequestSendTanParams requestBody);

    /**
     * Gets the current status of the self-identification
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<SelfIdentStatus>
     */
    @GET("user-actions/{actionId}/self-ident")
    Call<SelfIdentStatus> userActionsActionIdSelfIdentGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Submits the pass step of the self-identification
     * @param actionId
     * @param webIdAppIdentifier
     * @param postUserActionSelfIdentPassStepParam
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<SelfIdentStepResult>
     */
    @Headers({ "Content-Type:application/json" })
    @PUT("user-actions/{actionId}/self-ident/pass-step")
    Call<SelfIdentStepResult> userActionsActionIdSelfIdentPassStepPut(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PutSelfIdentPassStepParams postUserActionSelfIdentPassStepParam,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Submits the portrait step of the self-identification
     * @param actionId
     * @param webIdAppIdentifier
     * @param postUserActionSelfIdentPassStepParam
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<SelfIdentStepResult>
     */
    @Headers({ "Content-Type:application/json" })
    @PUT("user-actions/{actionId}/self-ident/portrait-step")
    Call<SelfIdentStepResult> userActionsActionIdSelfIdentPortraitStepPut(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Body PutSelfIdentPortraitStepParams postUserActionSelfIdentPassStepParam,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Resets the self-identification
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<SelfIdentStatus>
     */
    @POST("user-actions/{actionId}/self-ident/reset")
    Call<SelfIdentStatus> userActionsActionIdSelfIdentResetPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Switches from the self-identification to Video-Ident
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<Void>
     */
    @POST("user-actions/{actionId}/self-ident/switch-to-video-ident")
    Call<Void> userActionsActionIdSelfIdentSwitchToVideoIdentPost(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

    /**
     * Get the terms of the user action
     * @param actionId
     * @param webIdAppIdentifier
     * @param acceptLanguage
     * @param webIdSessionToken
     * @return Call<GetUserActionTermsResult>
     */
    @GET("user-actions/{actionId}/terms")
    Call<GetUserActionTermsResult> userActionsActionIdTermsGet(
            @Path("actionId") String actionId,
            @Header("WebID-App-Identifier") String webIdAppIdentifier,
            @Header("Accept-Language") String acceptLanguage,
            @Header("WebID-Session-Token") String webIdSessionToken);

}
