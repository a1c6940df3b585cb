/*
 * Implements the internal SDK client that takes a user action through the mobile app REST
 * services. Each method checks its arguments, builds the request body, runs the call synchronously
 * through Retrofit, and turns any non-2xx status into a domain exception. Two REST clients are
 * created lazily from one ApiClientFactory: one serves the user action endpoints and one the
 * internal endpoints. The factory holds the environment URL, the pinning keys, the tenant, the API
 * key and the app identifier. Every request carries the identifier header, the language header and
 * the current session token, which is shared state read and written under the instance lock. A
 * successful TAN verification replaces that token before the status is fetched.
 */
package de.quavibex.mobile_app.sdk.internal.impl;

import androidx.annotation.NonNull;

import de.quavibex.mobile_app.sdk.AccessDeniedException;
import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.AuthenticationFailedException;
import de.quavibex.mobile_app.sdk.CertificatePinningFailedException;
import de.quavibex.mobile_app.sdk.DomainConvertException;
import de.quavibex.mobile_app.sdk.EndUserException;
import de.quavibex.mobile_app.sdk.LegalTermRequiredMissingException;
import de.quavibex.mobile_app.sdk.ServiceUnavailableException;
import de.quavibex.mobile_app.sdk.SessionExpiredException;
import de.quavibex.mobile_app.sdk.TanIllegalStateException;
import de.quavibex.mobile_app.sdk.TanIncorrectException;
import de.quavibex.mobile_app.sdk.UserActionNotFoundException;
import de.quavibex.mobile_app.sdk.WebIdSdkEnvironment;
import de.quavibex.mobile_app.sdk.domain.ETrackingEvent;
import de.quavibex.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.quavibex.mobile_app.sdk.domain.UserActionInfo;
import de.quavibex.mobile_app.sdk.domain.VerifyActionIdResult;
import de.quavibex.mobile_app.sdk.domain.VerifyTanResult;
import de.quavibex.mobile_app.sdk.impl.UserActionValidator;
import de.quavibex.mobile_app.sdk.internal.AppointmentNotAvailableException;
import de.quavibex.mobile_app.sdk.internal.AppointmentSlot;
import de.quavibex.mobile_app.sdk.internal.ETanSendOption;
import de.quavibex.mobile_app.sdk.internal.EndUserDialog;
import de.quavibex.mobile_app.sdk.internal.GetUserActionAppointmentSlotsResult;
import de.quavibex.mobile_app.sdk.internal.IAppIdentifierProvider;
import de.quavibex.mobile_app.sdk.internal.IWebIdMobileAppApiToSdkDomainConverter;
import de.quavibex.mobile_app.sdk.internal.IWebIdMobileAppExceptionCreator;
import de.quavibex.mobile_app.sdk.internal.IWebIdMobileAppInternalSdk;
import de.quavibex.mobile_app.sdk.internal.LegalTerm;
import de.quavibex.mobile_app.sdk.internal.LegalTerms;
import de.quavibex.mobile_app.sdk.internal.UserActionInternalConfiguration;
import de.quavibex.mobile_app.sdk.internal.VerifyActionIdInternalResult;
import de.quavibex.mobile_app.sdk.internal.generated.ApiClientFactory;
import de.quavibex.mobile_app.sdk.internal.generated.JSON;
import de.quavibex.mobile_app.sdk.internal.generated.WebIdApiClientConfiguration;
import de.quavibex.mobile_app.sdk.internal.generated.WebIdApiEnvironment;
import de.quavibex.mobile_app.sdk.internal.generated.api.InternalApi;
import de.quavibex.mobile_app.sdk.internal.generated.api.UserActionApi;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.MobileApp480ErrorResponseResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostConfirmAppointmentResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionConfirmAppointmentParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionConfirmLegalTermsParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanECheckParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanECheckResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanResult;
import de.quavibex.mobile_app.sdk.internal.generated.model.PutUserActionTrackingEventParams;
import de.quavibex.mobile_app.sdk.internal.generated.model.RestApiCommon400Error;
import de.quavibex.mobile_app.sdk.internal.generated.model.TanSendOption;
import de.quavibex.mobile_app.sdk.internal.generated.model.UserActionTrackingEvent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A webID mobile app internal SDK. It provides access to the internal webID resources.
 *
 */
public final class WebIdMobileAppInternalSdk implements IWebIdMobileAppInternalSdk {

    /**
     * Fixed version number for Java serialization. The two REST client fields below are transient,
     * so they are left out of any serialized form and rebuilt on demand by the lazy getters.
     */
    private static final long serialVersionUID = 4356784983335798566L;

    /**
     * Helper object to create webID REST API client as factory when necessary.
     */
    private final ApiClientFactory apiClientFactory;

    /**
     * This is a lazy initialized REST client for webID MobileApp REST services.
     */
    private transient UserActionApi userActionApi;

    /**
     * This is a lazy initialized internal REST client for webID MobileApp internal GUI REST services.
     */
    private transient InternalApi internalApi;

    /**
     * Factory method to create domain specific exceptions from http status codes.
     */
    private final IWebIdMobileAppExceptionCreator mobileAppExceptionCreator;

    /**
     * Converter from REST API classes to domain specific classes.
     */
    private final IWebIdMobileAppApiToSdkDomainConverter apiToDomainConverter;

    /**
     * Validate core domain specific data.
     */
    private final UserActionValidator userActionValidator;

    /**
     * Current session token, null until something stores one. It is read and written only through
     * the synchronized getSessionToken and updateSessionToken, so a token stored on one thread is
     * seen by requests built on another.
     */
    private String sessionToken = null;

    /**
     *
     * @param webIdSdkEnvironment Defines the to be used target environment to connect to.
     * @param tenant Defines the to be used tenant the user is assigned to.
     * @param apiKey The to be used apiKey.
     * @param appIdentifierProvider Provides a unique app identifier for this app.
     * @param mobileAppExceptionCreator Creates domain specific exceptions out of http status codes.
     * @param apiToDomainConverter Converts rest api object to domain specific objects.
     * @param userActionValidator Validate core domain specific data.
     */
    public WebIdMobileAppInternalSdk(
            final WebIdSdkEnvironment webIdSdkEnvironment,
            final String tenant,
            final String apiKey,
            final IAppIdentifierProvider appIdentifierProvider,
            final IWebIdMobileAppExceptionCreator mobileAppExceptionCreator,
            final IWebIdMobileAppApiToSdkDomainConverter apiToDomainConverter,
            final UserActionValidator userActionValidator
    ) {
        // Arguments are checked in this order and the first failure throws. For example, a null
        // tenant together with a null apiKey reports only the tenant check, and no factory is
        // built on any failure.
        if (webIdSdkEnvironment == null) {
            throw new AssertNotNullArgumentException("environment");
        }
        if (tenant == null) {
            throw new AssertNotNullArgumentException("username");
        }
        // An empty tenant is rejected separately from a null one, so callers get
        // AssertNotEmptyArgumentException for an empty string and AssertNotNullArgumentException
        // for null. The apiKey checks below follow the same pattern.
        if (tenant.isEmpty()) {
            throw new AssertNotEmptyArgumentException("username");
        }
        if (apiKey == null) {
            throw new AssertNotNullArgumentException("apiKey");
        }
        if (apiKey.isEmpty()) {
            throw new AssertNotEmptyArgumentException("apiKey");
        }
        if (appIdentifierProvider == null) {
            throw new AssertNotNullArgumentException("webIdAppIdentifierProvider");
        }
        if (mobileAppExceptionCreator == null) {
            throw new AssertNotNullArgumentException("mobileAppExceptionCreator");
        }
        if (apiToDomainConverter == null) {
            throw new AssertNotNullArgumentException("apiToDomainConverter");
        }
        // The factory is built once from the environment's URL and pinning keys, together with the
        // tenant, API key and identifier provider. Both lazily created clients, the header values
        // and the base URL come from it, so this configuration fixes the target of every request
        // this instance makes.
        this.apiClientFactory = new ApiClientFactory(
                new WebIdApiClientConfiguration(
                        appIdentifierProvider,
                        new WebIdApiEnvironment(
                                webIdSdkEnvironment.getUrl(),
                                webIdSdkEnvironment.getPinningShaKeys()),
                            tenant,
                            apiKey));
        this.mobileAppExceptionCreator = mobileAppExceptionCreator;
        this.apiToDomainConverter = apiToDomainConverter;
        // Registering the method reference lets the converter hand a session token to
        // updateSessionToken. Later requests then pick it up through getSessionToken, because each
        // call reads the field when its Call is built.
        this.apiToDomainConverter.registerSessionTokenHandler(this::updateSessionToken);
        this.userActionValidator = userActionValidator;
    }

    /**
     * Posts the chosen slot's time for the action to the internal confirm-appointment endpoint. On
     * a 2xx status it returns without reading a body; on any other status it throws the exception
     * mapped from that status.
     */
    @Override
    public void confirmAppointment(UserActionInfo userAction, AppointmentSlot appointmentSlot) throws IOException, UserActionNotFoundException, AccessDeniedException, AppointmentNotAvailableException, CertificatePinningFailedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new AssertNotNullArgumentException("userAction");
        }
        if (appointmentSlot == null) {
            throw new AssertNotNullArgumentException("appointmentSlot");
        }

        // Only the slot's time goes into the body. The action id is passed as a separate argument
        // of the call below, together with the identifier header, language header and token.
        PostUserActionConfirmAppointmentParams request = new PostUserActionConfirmAppointmentParams();
        request.setAppointment(appointmentSlot.getTime());

        // Building the Call sends nothing; the request runs only when execute is invoked inside
        // the try. That is why the pinning catch wraps execute and not this statement.
        Call<PostConfirmAppointmentResult> callSync = getInternalApi().userActionsActionIdConfirmAppointmentPost(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                request,
                getAcceptedLanguageHeader(),
                getSessionToken());

        // Network errors from execute leave as IOException. Only SSLPeerUnverifiedException is
        // caught and converted, and each non-2xx status is converted by the chain below.
        try {
            Response<PostConfirmAppointmentResult> response = callSync.execute();

            // Statuses are checked in this order: 400, 401, 403, 404 and 409 first, then the
            // endpoint-specific 498, then 500, then 502/503/504, and anything else goes to a
            // generic IOException with code and message. For example, 504 gives
            // ServiceUnavailableException and 418 gives newGenericHttpIOException(418, message).
            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if(httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    // For 400 and 409 the creator builds the exception from the HTTP reason phrase
                    // of the response, not from the error body.
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    // 404 is reported with the action id that was requested, so the caller can
                    // tell which action was not found.
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }
                else if (httpErrorCode == 498) {
                    throw new AppointmentNotAvailableException();
                }
                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        // 502, 503 and 504 fall through to one throw. Other 5xx codes such as 501
                        // are not listed, so they reach the default branch and become a generic
                        // HTTP IOException.
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Sends the user's choice for each legal term to the internal confirm-terms endpoint and
     * returns on a 2xx status. An empty list is sent as an empty array.
     */
    @Override
    public void confirmLegalTerms(UserActionInfo userAction, List<LegalTerm> legalTerms) throws IOException, UserActionNotFoundException, AccessDeniedException, LegalTermRequiredMissingException, CertificatePinningFailedException, SessionExpiredException, ServiceUnavailableException {
        if (userAction == null) {
            throw new AssertNotNullArgumentException("userAction");
        }
        if (legalTerms == null) {
            throw new AssertNotNullArgumentException("legalTerms");
        }

        List<PostUserActionConfirmLegalTermsParams> bodyParams = new ArrayList<>();
        // Each domain term becomes a new request entry, in list order, holding its identifier and
        // selected flag. A term whose selected flag is null is posted with selected set to false.
        for (LegalTerm legalTerm : legalTerms)
        {
            PostUserActionConfirmLegalTermsParams legalTermbodyParams = new PostUserActionConfirmLegalTermsParams();
            legalTermbodyParams.setIdentifier(legalTerm.getIdentifier());
            legalTermbodyParams.setSelected(legalTerm.getSelected() == null ? false : legalTerm.getSelected());
            bodyParams.add(legalTermbodyParams);
        }

        // The whole list is posted in one request, so the server sees every choice together rather
        // than one call per term.
        Call<Void> callSync = getInternalApi().userActionsActionIdConfirmTermsPost(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                bodyParams,
                getAcceptedLanguageHeader(),
                getSessionToken());

        try {
            // A Void response type means a successful call carries nothing to convert; only the
            // status code matters.
            Response<Void> response = callSync.execute();

            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if(httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }
                //420
                else if (httpErrorCode == 420) {
                    throw new SessionExpiredException();
                }
                //498
                else if (httpErrorCode == 498) {
                    // For 498 the raw error body is read as text and parsed with the generated
                    // Gson setup into the common error model to get the server's message.
                    String listResponse = response.errorBody().string();
                    RestApiCommon400Error castedResponse = JSON.createGson().create().fromJson(listResponse, RestApiCommon400Error.class);
                    // A message other than the exact text "Terms not satisfied" is carried into
                    // the exception. That exact text, or a null message, produces the exception
                    // without a message.
                    if (!"Terms not satisfied".equals(castedResponse.getMessage()))
                        throw new LegalTermRequiredMissingException(castedResponse.getMessage());
                    else
                        throw new LegalTermRequiredMissingException();
                }

                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    @NonNull
    protected String getAcceptedLanguageHeader() {
        // The language header is asked from the factory on every call rather than stored here, so
        // each request uses whatever value the factory returns at that moment.
        return apiClientFactory.getAcceptedLanguageHeader();
    }

    /**
     * Fetches the available appointment slots for the action from the internal endpoint and
     * converts the successful body. Failures use the shared status mapping with no
     * endpoint-specific codes.
     */
    @Override
    public GetUserActionAppointmentSlotsResult getAppointmentSlots(UserActionInfo userAction) throws IOException, UserActionNotFoundException, AccessDeniedException, CertificatePinningFailedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new AssertNotNullArgumentException("userAction");
        }

        // The generated result model has the same simple name as the domain result type this
        // method returns, so it is written with its full package name.
        Call<de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult> callSync =
                getInternalApi().userActionsActionIdAppointmentSlotsGet(
                        userAction.getActionId(),
                        getWebIdIdentifierHeader(),
                        getAcceptedLanguageHeader(),
                        getSessionToken());

        try {
            retrofit2.Response<de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult> response = callSync.execute();

            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                } else {
                    switch (httpErrorCode) {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }

            // Reached only after a 2xx status. The generated body is handed to the converter,
            // which builds the domain slots result that the method returns.
            return apiToDomainConverter.createUserActionAppointmentSlotsResultFrom(response.body());
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    @Override
    public WebIdApiClientConfiguration getConfiguration() {
        // Returns the configuration object the factory was built with in the constructor,
        // including tenant, API key and environment.
        return this.apiClientFactory.getApiConfig();
    }

    /**
     * @return Lazy initialized internal operations REST client.
     */
    protected InternalApi getInternalApi() {
        // Created from the factory's API client on first use and reused afterwards. A null field,
        // as the transient field is after Java deserialization, is rebuilt here.
        if(this.internalApi == null) {
            this.internalApi = this.apiClientFactory.getApiClient().createService(InternalApi.class);
        }
        return this.internalApi;
    }

    /**
     * Reads the legal terms for the action from the internal endpoint and converts them with
     * createLegalTermsAndNotices. Statuses outside 2xx go through the shared mapping.
     */
    @Override
    public LegalTerms getLegalTerms(UserActionInfo userAction) throws IOException, UserActionNotFoundException, AccessDeniedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new AssertNotNullArgumentException("userAction");
        }

        Call<GetUserActionTermsResult> callSync = getInternalApi().userActionsActionIdTermsGet(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                getAcceptedLanguageHeader(),
                getSessionToken());

        try {
            retrofit2.Response<GetUserActionTermsResult> response = callSync.execute();

            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if(httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }
                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }

            // Only reached after a 2xx status, so the body passed to the converter comes from a
            // successful response.
            return apiToDomainConverter.createLegalTermsAndNotices(response.body());
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Returns the session token.
     * @return the session token while the access as internal user or null.
     */
    @Override
    public synchronized String getSessionToken() {
        // Synchronized with updateSessionToken, so a reader sees the token most recently stored by
        // any thread. Every request method calls this when it builds its Call, so the token in
        // force at that moment is the one sent.
        return this.sessionToken;
    }

    /**
     * @return Lazy initialized user action operations REST client.
     */
    protected UserActionApi getUserActionApi() {
        // Same lazy pattern as getInternalApi, for the user action endpoints used by status,
        // tracking, action lookup and both TAN verifications.
        if(this.userActionApi == null) {
            this.userActionApi = this.apiClientFactory.getApiClient().createService(UserActionApi.class);
        }
        return this.userActionApi;
    }

    /**
     * Fetches the current status of the action from the user action endpoint, maps failures
     * through the shared table and converts the body. A null userAction raises a plain
     * IllegalArgumentException here rather than an assert exception. verifyTan and verifyTanECheck
     * call this after storing a returned token.
     */
    @Override
    public GetUserActionStatusResult getUserActionStatus(UserActionInfo userAction) throws IOException, AccessDeniedException, UserActionNotFoundException, CertificatePinningFailedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new IllegalArgumentException("userAction cannot be null!");
        }

        // Like the slots method, the generated status model shares its simple name with the domain
        // result, so it is written with its full package name.
        Call<de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult> callSync = getUserActionApi().userActionsActionIdStatusGet(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                getAcceptedLanguageHeader(),
                getSessionToken());

        try {
            retrofit2.Response<de.quavibex.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult> response = callSync.execute();
            response.body();

            // Shared mapping with no endpoint-specific codes: 400, 401, 403, 404, 409, 500, then
            // 502 to 504, then the generic fallback.
            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }
                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }

            // The converter signals bad content with IllegalArgumentException. It is rewrapped as
            // DomainConvertException with the same message and cause, so callers see a conversion
            // failure rather than an argument error.
            final GetUserActionStatusResult domainResult;
            try {
                domainResult =
                        apiToDomainConverter.createGetUserActionStatusResultFrom(response.body());
            } catch (IllegalArgumentException e) {
                throw new DomainConvertException(e.getMessage(), e);
            }

            return domainResult;
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    @NonNull
    protected String getWebIdIdentifierHeader() {
        // Identifier header value from the factory, sent with every request built in this class.
        return apiClientFactory.getWebIdIdentifierHeader();
    }

    /**
     * Runs verifyActionId first, which validates the id and fetches the action, and only if that
     * succeeds asks for the action's internal configuration; both results are returned together.
     * Any failure in the first step throws before the second request is built, so an unknown id
     * gives UserActionNotFoundException from the first call.
     */
    @Override
    public VerifyActionIdInternalResult internalVerifyActionId(String actionId)
            throws IOException, AccessDeniedException, UserActionNotFoundException, EndUserException, CertificatePinningFailedException, ServiceUnavailableException {
        final VerifyActionIdResult verifyActionIdResult = verifyActionId(actionId);

        // The second request uses the raw actionId already accepted by the validator in
        // verifyActionId, and the token current at this point.
        Call<GetUserActionInternalConfigurationResult> callSync = getInternalApi().userActionsActionIdInternalConfigurationGet(
                actionId,
                getWebIdIdentifierHeader(),
                getAcceptedLanguageHeader(),
                getSessionToken());

        try {
            retrofit2.Response<GetUserActionInternalConfigurationResult> response = callSync.execute();

            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(actionId);
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }

                //480
                else if (httpErrorCode == 480) {
                    String listResponse = response.errorBody().string();
                    MobileApp480ErrorResponseResult castedResponse = JSON.createGson().create().fromJson(listResponse, MobileApp480ErrorResponseResult.class);

                    EndUserDialog dialog = new EndUserDialog(castedResponse.getHint().getLocalizedTitle(),castedResponse.getHint().getLocalizedMessage());
                    throw new EndUserException(dialog);
                }

                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }

            final UserActionInternalConfiguration domainResult;
            try {
                // The converter output is combined with the earlier verify result. A converter
                // IllegalArgumentException becomes DomainConvertException, and nothing is returned
                // in that case.
                domainResult = this.apiToDomainConverter.createUserActionInternalConfigurationFrom(response.body());
                return new VerifyActionIdInternalResult(verifyActionIdResult, domainResult);
            } catch (IllegalArgumentException e) {
                throw new DomainConvertException(e.getMessage(), e);
            }
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Asks the internal endpoint to send a TAN to the user by the chosen option. A 2xx status
     * returns with nothing read, and other statuses follow the shared mapping.
     */
    @Override
    public void requestSendTan(UserActionInfo userAction, ETanSendOption tanSendOption)
            throws IOException, UserActionNotFoundException, AccessDeniedException, CertificatePinningFailedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new IllegalArgumentException("userAction cannot be null!");
        }

        // The id is read once and reused for the request and for a 404 exception.
        final String actionId = userAction.getActionId();
        PostUserActionRequestSendTanParams sendTanParams = new PostUserActionRequestSendTanParams();
        // The generated enum is looked up by the domain option's toString value, so the two enums
        // are linked only by those strings.
        sendTanParams.setSendOption(TanSendOption.fromValue(tanSendOption.toString()));

        Call<PostUserActionRequestSendTanResult> callSync = this.getInternalApi().userActionsActionIdRequestSendTanPost(
                actionId,
                getWebIdIdentifierHeader(),
                getAcceptedLanguageHeader(),
                getSessionToken(),
                sendTanParams);

        Response<PostUserActionRequestSendTanResult> response = callSync.execute();

        try {
            // No endpoint-specific codes here: 400, 401, 403, 404, 409 and 500 are checked first,
            // then 502 to 504, and anything else uses the generic HTTP IOException.
            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(actionId);
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                } else {
                    switch (httpErrorCode) {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Reports a tracking event, with an optional value, for the action through a PUT on the user
     * action endpoint. Only the status is checked.
     */
    @Override
    public void trackEvent(UserActionInfo userAction, ETrackingEvent trackingEvent, String eventValue)
            throws IOException, AccessDeniedException, UserActionNotFoundException, CertificatePinningFailedException, ServiceUnavailableException {
        if(userAction == null) {
            throw new AssertNotNullArgumentException("userAction");
        }
        if(trackingEvent == null) {
            throw new AssertNotNullArgumentException("event");
        }

        PutUserActionTrackingEventParams request = new PutUserActionTrackingEventParams();
        // The generated tracking enum is looked up by the domain event's toString value, so adding
        // a domain event needs a matching generated value.
        request.setTrackingEvent(UserActionTrackingEvent.fromValue(trackingEvent.toString()));
        // A null eventValue is simply not set on the request, leaving that field at the generated
        // model's default.
        if (eventValue != null) {
            request.setEventValue(eventValue);
        }

        Call<Void> callSync = getUserActionApi().userActionsActionIdTrackingEventPut(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                request,
                getAcceptedLanguageHeader(),
                getSessionToken());

        try{
            // The response type is Void, so a 2xx status ends the method and only failures are
            // examined.
            Response<Void> response = callSync.execute();
            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if(httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }
                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Stores the token used by all later requests. It is the handler registered with the converter
     * in the constructor, and both TAN verifications call it as well. Passing null clears the
     * token, after which getSessionToken returns null again.
     */
    @Override
    public synchronized void updateSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * Validates the id, fetches the action from the user action endpoint, and converts it together
     * with the factory's base URL into a VerifyActionIdResult. An id the validator rejects fails
     * before any request is built.
     */
    @Override
    public VerifyActionIdResult verifyActionId(String actionId) throws IOException, AccessDeniedException, UserActionNotFoundException, IllegalArgumentException, CertificatePinningFailedException, ServiceUnavailableException {
        this.userActionValidator.validateActionId(actionId);

        Call<GetUserActionResult> callSync = getUserActionApi().userActionsActionIdGet(
                actionId,
                getWebIdIdentifierHeader(),
                getAcceptedLanguageHeader(),
                getSessionToken());

        try {
            retrofit2.Response<GetUserActionResult> response = callSync.execute();
            // The body is read before the status check. For a non-2xx response Retrofit returns
            // null here, but the value is used only after the status handling has let a success
            // through.
            GetUserActionResult apiResult = response.body();

            if (!response.isSuccessful()) {
                int httpErrorCode = response.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(actionId);
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(response.message());
                }
                else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
                }
                else {
                    switch (httpErrorCode)
                    {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
                    }
                }
            }

            final VerifyActionIdResult domainResult;
            try{
                // The converter receives the factory's base URL URI along with the fetched action,
                // so the domain result is built from both.
                domainResult =
                        this.apiToDomainConverter.createVerifyActionIdResultFrom(
                                apiClientFactory.getBaseUrlURI(),
                                apiResult);
            }
            catch (IllegalArgumentException e) { throw new DomainConvertException(e.getMessage(), e); }

            return domainResult;
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Submits the TAN for the action, stores any session token the server returns, then fetches
     * the action status and returns it as a VerifyTanResult. The status call comes after the token
     * update, so it already carries the new token.
     */
    @Override
    public VerifyTanResult verifyTan(UserActionInfo userAction, String tan) throws IOException, TanIncorrectException, TanIllegalStateException, UserActionNotFoundException, AccessDeniedException, CertificatePinningFailedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new IllegalArgumentException("userAction cannot be null!");
        }

        // The action id is validated before the request is built, so an id the validator rejects
        // never reaches the network.
        this.userActionValidator.validateActionId(userAction.getActionId());

        // The TAN is placed in the body exactly as given, with no null or empty check in this
        // method.
        PostUserActionVerifyTanParams body = new PostUserActionVerifyTanParams().tan(tan);

        Call<PostUserActionVerifyTanResult> callSync = getUserActionApi().userActionsActionIdVerifyTanPost(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                body,
                getAcceptedLanguageHeader(),
                getSessionToken());

        try {
            retrofit2.Response<PostUserActionVerifyTanResult> responseWrapped = callSync.execute();
            if (!responseWrapped.isSuccessful()) {
                int httpErrorCode = responseWrapped.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(responseWrapped.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    throw new TanIllegalStateException();
                } else if (httpErrorCode == 498) {
                    throw new TanIncorrectException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(responseWrapped.code(), responseWrapped.message());
                } else {
                    switch (httpErrorCode) {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(responseWrapped.code(), responseWrapped.message());
                    }
                }
            }

            //if getting a valid session token ... update current session token
            try {
                final VerifyTanResult domainResult;
                // On a 2xx status the body may still be null. That case skips the token update and
                // goes straight to the status fetch.
                PostUserActionVerifyTanResult resultWrapped = responseWrapped.body();

                // A session token wins over a QES session token. If both are present only the
                // session token is stored; if neither is present, the current token is kept
                // unchanged.
                if (resultWrapped != null) {
                    if (resultWrapped.getSessionToken() != null) {
                        this.updateSessionToken(resultWrapped.getSessionToken());
                    } else if (resultWrapped.getQesSessionToken() != null) {
                        //or if we got a qesSessionToken ... use it instead
                        this.updateSessionToken(resultWrapped.getQesSessionToken());
                    }
                }

                // A second request, made through getUserActionStatus with the token just stored.
                // Its failures surface with that method's exceptions; for example, a 404 there
                // throws UserActionNotFoundException even though the TAN request returned 2xx.
                GetUserActionStatusResult status = this.getUserActionStatus(userAction);
                domainResult = new VerifyTanResult(status.getUserActionStatus());

                return domainResult;
            } catch (IllegalArgumentException e) {
                throw new DomainConvertException(e.getMessage(), e);
            }
        }
        catch (javax.net.ssl.SSLPeerUnverifiedException e){
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }

    /**
     * Same flow as verifyTan against the e-check TAN endpoint, with its own request and result
     * models. It posts the TAN, stores a returned session or QES session token, then fetches and
     * returns the status.
     */
    @Override
    public VerifyTanResult verifyTanECheck(UserActionInfo userAction, String tan) throws IOException, TanIncorrectException, TanIllegalStateException, UserActionNotFoundException, AccessDeniedException, CertificatePinningFailedException, ServiceUnavailableException {
        if (userAction == null) {
            throw new IllegalArgumentException("userAction cannot be null!");
        }

        this.userActionValidator.validateActionId(userAction.getActionId());

        // As in verifyTan, the TAN goes into the e-check body unchanged.
        PostUserActionVerifyTanECheckParams body = new PostUserActionVerifyTanECheckParams().tan(tan);

        Call<PostUserActionVerifyTanECheckResult> callSync = getUserActionApi().userActionsActionIdVerifyTanECheckPost(
                userAction.getActionId(),
                getWebIdIdentifierHeader(),
                body,
                getAcceptedLanguageHeader(),
                getSessionToken());

        retrofit2.Response<PostUserActionVerifyTanECheckResult> responseWrapped = callSync.execute();

        try {
            if (!responseWrapped.isSuccessful()) {
                int httpErrorCode = responseWrapped.code();
                if (httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(responseWrapped.message());
                } else if (httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new AuthenticationFailedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    throw new AccessDeniedException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new UserActionNotFoundException(userAction.getActionId());
                } else if (httpErrorCode == HttpURLConnection.HTTP_CONFLICT) {
                    // 409 and 498 get the same TAN-specific exceptions as in verifyTan. All other
                    // codes follow the shared table.
                    throw new TanIllegalStateException();
                } else if (httpErrorCode == 498) {
                    throw new TanIncorrectException();
                } else if (httpErrorCode == HttpURLConnection.HTTP_INTERNAL_ERROR) { //500
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(responseWrapped.code(), responseWrapped.message());
                } else {
                    switch (httpErrorCode) {
                        case HttpURLConnection.HTTP_BAD_GATEWAY: //502
                        case HttpURLConnection.HTTP_UNAVAILABLE: //503
                        case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: //504
                            throw new ServiceUnavailableException();
                        default:
                            throw mobileAppExceptionCreator.newGenericHttpIOException(responseWrapped.code(), responseWrapped.message());
                    }
                }
            }

            //if getting a valid session token ... update current session token
            try {
                final VerifyTanResult domainResult;
                PostUserActionVerifyTanECheckResult resultWrapped = responseWrapped.body();

                // Same token precedence as verifyTan: the session token first, then the QES
                // session token, otherwise the current token stays.
                if (resultWrapped != null) {
                    if (resultWrapped.getSessionToken() != null) {
                        this.updateSessionToken(resultWrapped.getSessionToken());
                    } else if (resultWrapped.getQesSessionToken() != null) {
                        //or if we got a qesSessionToken ... use it instead
                        this.updateSessionToken(resultWrapped.getQesSessionToken());
                    }
                }

                // The status fetch is a separate request sent with the token stored above. A
                // failure there throws even though the TAN request returned 2xx.
                GetUserActionStatusResult status = this.getUserActionStatus(userAction);
                domainResult = new VerifyTanResult(status.getUserActionStatus());

                return domainResult;
            } catch (IllegalArgumentException e) {
                throw new DomainConvertException(e.getMessage(), e);
            }
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            // Pinning failures caught around the mapping and status steps become
            // CertificatePinningFailedException with the localized message, as in the other
            // methods.
            throw new CertificatePinningFailedException(e.getLocalizedMessage());
        }
    }
}
