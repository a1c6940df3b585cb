/*
 * Runs the client side of a user-action workflow against a REST API: action id checks, TAN, legal
 * terms, document and portrait prechecks, self-ident steps, appointments and video calls. The
 * constructor builds one ApiClient with basic auth, timeouts and certificate pinning for the
 * environment host, and creates two Retrofit services from it, so both share that setup. Each
 * public method checks its arguments, calls one or two endpoints synchronously, converts a
 * successful body through the converter, and turns a failing HTTP status into a typed exception.
 * Every request carries a comma-joined app identifier, the device language and a session token.
 * The converter sets that token through a registered handler, and it is read and written under
 * this object's lock.
 */
package de.evvono.mobile_app.sdk.internal.impl;

import android.app.Activity;

import de.evvono.mobile_app.sdk.AccessDeniedException;
import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.AuthenticationFailedException;
import de.evvono.mobile_app.sdk.CallcenterIsClosedException;
import de.evvono.mobile_app.sdk.DomainConvertException;
import de.evvono.mobile_app.sdk.EndUserException;
import de.evvono.mobile_app.sdk.LegalTermRequiredMissingException;
import de.evvono.mobile_app.sdk.SessionExpiredException;
import de.evvono.mobile_app.sdk.TanIllegalStateException;
import de.evvono.mobile_app.sdk.TanIncorrectException;
import de.evvono.mobile_app.sdk.UserActionNotFoundException;
import de.evvono.mobile_app.sdk.VideoCallInfoExpiredException;
import de.evvono.mobile_app.sdk.WebIdSdkEnvironment;
import de.evvono.mobile_app.sdk.domain.ETrackingEvent;
import de.evvono.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult;
import de.evvono.mobile_app.sdk.domain.VerifyTanResult;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallProviderDefault;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener;
import de.evvono.mobile_app.sdk.impl.UserActionValidator;
import de.evvono.mobile_app.sdk.internal.AddPrecheckIdDocImageResult;
import de.evvono.mobile_app.sdk.internal.AddPrecheckIdDocResult;
import de.evvono.mobile_app.sdk.internal.AddPrecheckPortraitImageResult;
import de.evvono.mobile_app.sdk.internal.AppIdentifier;
import de.evvono.mobile_app.sdk.internal.AppointmentNotAvailableException;
import de.evvono.mobile_app.sdk.internal.AppointmentSlot;
import de.evvono.mobile_app.sdk.internal.EIdDocPage;
import de.evvono.mobile_app.sdk.internal.ETanSendOption;
import de.evvono.mobile_app.sdk.internal.EndUserDialog;
import de.evvono.mobile_app.sdk.internal.GetUserActionAppointmentSlotsResult;
import de.evvono.mobile_app.sdk.internal.IAppIdentifierProvider;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppApiToSdkDomainConverter;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppExceptionCreator;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppInternalSdk;
import de.evvono.mobile_app.sdk.internal.LegalTerm;
import de.evvono.mobile_app.sdk.internal.PrecheckIdDoc;
import de.evvono.mobile_app.sdk.internal.SelfIdentIdDoc;
import de.evvono.mobile_app.sdk.internal.SelfIdentImage;
import de.evvono.mobile_app.sdk.internal.SelfIdentStatus;
import de.evvono.mobile_app.sdk.internal.SelfIdentStepResult;
import de.evvono.mobile_app.sdk.internal.UserActionInternalConfiguration;
import de.evvono.mobile_app.sdk.internal.VerifyActionIdInternalResult;
import de.evvono.mobile_app.sdk.internal.generated.ApiClient;
import de.evvono.mobile_app.sdk.internal.generated.JSON;
import de.evvono.mobile_app.sdk.internal.generated.api.InternalApi;
import de.evvono.mobile_app.sdk.internal.generated.api.UserActionApi;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionInternalConfigurationResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionResult;
import de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionTermsResult;
import de.evvono.mobile_app.sdk.internal.generated.model.MobileApp480ErrorResponseResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostConfirmAppointmentResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionConfirmAppointmentParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionConfirmLegalTermsParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionPrecheckResultParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionRequestSendTanResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PostUserActionVerifyTanParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPassStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutSelfIdentPortraitStepParams;
import de.evvono.mobile_app.sdk.internal.generated.model.PutUserActionAddImageResult;
import de.evvono.mobile_app.sdk.internal.generated.model.PutUserActionTrackingEventParams;
import de.evvono.mobile_app.sdk.internal.generated.model.RestApiCommon400Error;
import de.evvono.mobile_app.sdk.internal.generated.model.TanSendOption;
import de.evvono.mobile_app.sdk.internal.generated.model.UserActionTrackingEvent;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementation of {@link IWebIdMobileAppInternalSdk}
 */
public final class WebIdMobileAppInternalSdk implements IWebIdMobileAppInternalSdk
{

	/**
	 * Appended to the normalized environment URL to form the base for every request, so an
	 * environment URL X becomes X/mobile-app/v2/. The trailing slash keeps it a directory, so
	 * relative endpoint paths of the generated services resolve beneath it instead of replacing
	 * its last segment.
	 */
	private static final String MOBILE_API_PATH = "mobile-app/v2/";
	
	/**
	 * Retrofit proxy for the user-action endpoints (get, status, verify TAN, tracking). It is
	 * created from the same ApiClient as internalApi, so it shares the credentials, timeouts and
	 * certificate pinner.
	 */
	protected final UserActionApi userActionApi;
	
	/**
	 * Retrofit proxy for the other endpoints this class calls: internal configuration, terms, TAN
	 * sending, prechecks, self-ident and appointments.
	 */
	protected final InternalApi internalApi;

	/**
	 * Holds the last token handed to updateSessionToken by the converter. It is null until that
	 * happens and is sent as-is with every request. Reads and writes go only through the two
	 * synchronized methods below, so a value set on one thread is seen by a request on another.
	 */
	private String sessionToken = null;
	
	/**
	 * Builds the exceptions for generic 400, 409 and 500 responses and for unmatched statuses, so
	 * every method maps these codes the same way.
	 */
	protected final IWebIdMobileAppExceptionCreator mobileAppExceptionCreator;

	/**
	 * Queried afresh each time a header value is built, so a change in language or device data
	 * shows up on the next request.
	 */
	private final IAppIdentifierProvider webIdAppIdentifierProvider;

	/**
	 * Converts generated API models to domain objects and back, and receives the session-token
	 * handler in the constructor. An IllegalArgumentException it throws is rewrapped as
	 * DomainConvertException only where the conversion sits inside a try block.
	 */
	protected IWebIdMobileAppApiToSdkDomainConverter apiToDomainConverter;
	
	/**
	 * Checks the action id before any request in verifyActionId, verifyTan, the three precheck
	 * methods and the two self-ident step methods. The other methods send the id without this
	 * check.
	 */
	private final UserActionValidator userActionValidator;
	
	/**
	 * Set once by getApiClient during construction. verifyActionId passes it to the converter
	 * together with the response body.
	 */
	protected URI baseUrlURI;

	/**
	 * Builds video call listeners in createCall and receives this instance as its first argument.
	 */
	protected final IVideoCallProviderDefault videoCallFactory;

	/**
	 * Validates the arguments, stores the collaborators and builds the shared ApiClient and both
	 * Retrofit services. It then registers a handler with the converter so that tokens the
	 * converter produces land in sessionToken. No request is sent here.
	 */
	public WebIdMobileAppInternalSdk(final WebIdSdkEnvironment environment,
									 final String user,
									 final String password,
									 final IAppIdentifierProvider pWebIdAppIdentifierProvider,
									 final IWebIdMobileAppExceptionCreator pMobileAppExceptionCreator,
									 final IWebIdMobileAppApiToSdkDomainConverter pApiToDomainConverter,
									 final IVideoCallProviderDefault pVideoCallFactory,
									 final UserActionValidator pUserActionValidator)
	{
		// Checks run in this order and the first failure is thrown, so a null user together with a
		// null password reports only the user. The reported names differ from the parameter names:
		// user is reported as username and password as apiKey.
		if (environment == null)
		{
			throw new AssertNotNullArgumentException("environment");
		} else if (user == null)
		{
			throw new AssertNotNullArgumentException("username");
		} else if (user.isEmpty())
		{
			// An empty user string gets its own exception type, separate from the null case above
			// it.
			throw new AssertNotEmptyArgumentException("username");
		} else if (password == null)
		{
			throw new AssertNotNullArgumentException("apiKey");
		} else if (password.isEmpty())
		{
			throw new AssertNotEmptyArgumentException("apiKey");
		} else if (pWebIdAppIdentifierProvider == null)
		{
			throw new AssertNotNullArgumentException("webIdAppIdentifierProvider");
		} else if (pMobileAppExceptionCreator == null)
		{
			throw new AssertNotNullArgumentException("mobileAppExceptionCreator");
		} else if (pApiToDomainConverter == null)
		{
			throw new AssertNotNullArgumentException("apiToDomainConverter");
		}

		webIdAppIdentifierProvider = pWebIdAppIdentifierProvider;

		mobileAppExceptionCreator = pMobileAppExceptionCreator;

		apiToDomainConverter = pApiToDomainConverter;
		
		// Besides returning the client, this call sets baseUrlURI as a side effect, so it has to
		// run before any request method uses that field.
		final ApiClient apiClient = getApiClient(environment, user, password);

		// Both services come from the one client, so they share basic auth, the timeouts and the
		// certificate pinner set up in getApiClient.
		userActionApi = apiClient.createService(UserActionApi.class);
		internalApi = apiClient.createService(InternalApi.class);

        videoCallFactory = pVideoCallFactory;
		
		userActionValidator = pUserActionValidator;

		// register session token handler
		apiToDomainConverter.registerSessionTokenHandler(
			(token) -> updateSessionToken(token));
	}
	
	// Set and get sessionToken in a synchronized way
	private synchronized void updateSessionToken(final String token)
	{
		// Called from the lambda registered with the converter. Being synchronized pairs it with
		// getSessionToken, so request threads see the newest token.
		sessionToken = token;
	}
	
	/**
	 * Read once per request while its arguments are built, so a token replaced during a request
	 * affects only later calls.
	 */
	protected synchronized String getSessionToken()
	{
		return sessionToken;
	}

	/**
	 * Builds the single ApiClient used for all requests: a basic-auth client whose Retrofit base
	 * URL is the environment URL plus MOBILE_API_PATH, with fixed timeouts and certificate pins
	 * for the environment host. It also stores that base URL in baseUrlURI.
	 */
	private ApiClient getApiClient(	final WebIdSdkEnvironment environment,
									final String user,
									final String password)
	{
		// normalize Uri (make sure it ends with "/")
		final String normalizedEndpointUri;
		// Example: an environment URL ending in /api gets a slash added, which gives .../api/ and
		// then .../api/mobile-app/v2/. One already ending in / is used unchanged, so no double
		// slash appears.
		final String endpointUri = environment.getUrl().toString();
		final String endpointUriSeparator = "/";
		if (!endpointUri.endsWith(endpointUriSeparator))
		{
			normalizedEndpointUri = endpointUri + endpointUriSeparator;
		} else
		{
			normalizedEndpointUri = endpointUri;
		}

		// set base path of the mobile api
		baseUrlURI = URI.create(normalizedEndpointUri + MOBILE_API_PATH);
		// The credentials go to the generated client under the basicAuth scheme, so from here on
		// every request from either service carries them.
		final ApiClient apiClient = new ApiClient("basicAuth", user, password);

		// Retrofit rejects a base URL that does not end in /. The normalization above and the
		// trailing slash of MOBILE_API_PATH make sure this one does.
		apiClient.getAdapterBuilder().baseUrl(baseUrlURI.toString());

		final OkHttpClient.Builder okBuilder = apiClient.getOkBuilder();

		final TimeUnit unit = TimeUnit.SECONDS;

		// Connect and write each get 20 seconds and read gets 30. A slower server makes execute()
		// throw an IOException, which callers receive unchanged.
		okBuilder.connectTimeout(20, unit);
		okBuilder.writeTimeout(20, unit);
		okBuilder.readTimeout(30, unit);

		// Pins only the host of the environment URL to the given SHA key strings. If none of the
		// server chain's keys match, OkHttp fails the TLS handshake for that host, and this
		// surfaces as an IOException from execute().
		final CertificatePinner certificatePinner = new CertificatePinner.Builder()
				.add(environment.getUrl().getHost(), environment.getPinningShaKeys()).build();
		apiClient.getOkBuilder().certificatePinner(certificatePinner);

		return apiClient;
	}
	
	/**
	 * Joins six identifier values with commas in a fixed order: SDK version, platform name,
	 * platform version, application id, application version and device name. String.format writes
	 * a null value as the text null, so a missing value still keeps its position.
	 */
	protected String getWebIdIdentifierHeader(){

		// getWebIdIdentifierHeader and getAcceptedLanguageHeader each ask the provider once, so
		// every request consults it twice.
		final AppIdentifier identifier = webIdAppIdentifierProvider.getAppIdentifier();

		final String headerContent = String.format("%s,%s,%s,%s,%s,%s", identifier.getSdkVersion(),
				identifier.getPlatformName(), identifier.getPlatformVersion(), identifier.getApplicationId(),
				identifier.getApplicationVersion(), identifier.getDeviceName());

		return  headerContent;
	}

	/**
	 * Returns the device language from the identifier unchanged. Every endpoint receives it as its
	 * language header argument.
	 */
	protected String getAcceptedLanguageHeader(){
		final AppIdentifier identifier = webIdAppIdentifierProvider.getAppIdentifier();
		final String headerContent = identifier.getDeviceLanguage();

		return  headerContent;
	}
	
	/**
	 * Sends two requests in sequence: verifyActionId first, then the internal configuration for
	 * the same id, and combines both results. Unlike the other methods, it handles status 480 and
	 * turns it into an EndUserException that carries a dialog built from the server's hint.
	 */
	@Override
	public VerifyActionIdInternalResult internalVerifyActionId(final String actionId) throws IOException, AccessDeniedException,
			UserActionNotFoundException, EndUserException
	{
		// Runs first, so the id is validated and confirmed before the configuration is requested.
		// If it throws, the exception propagates and no second request is made.
		final VerifyActionIdResult result = verifyActionId(actionId);
		
        // The id goes out with three header values built freshly for this request. The token is
        // whatever the converter set last, which may still be null.
        final Call<GetUserActionInternalConfigurationResult> userActionInternalConfigCall = internalApi.userActionsActionIdInternalConfigurationGet(actionId,
				getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());

		// execute synchronously
        final Response<GetUserActionInternalConfigurationResult> response = userActionInternalConfigCall.execute();

		// success
		if (response.isSuccessful())
		{
			try
			{
				// A converter IllegalArgumentException means the body could not be mapped, and it
				// is rethrown as DomainConvertException with the same message and cause.
				final UserActionInternalConfiguration internalConfig = apiToDomainConverter.createUserActionInternalConfigurationFrom(response.body());
				return new VerifyActionIdInternalResult(result, internalConfig);
			} catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			// failure
			switch (response.code())
			{
			// A 400 becomes the creator's generic exception, built from the HTTP reason phrase
			// rather than from the error body.
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());

			// A 404 reports the action id that was requested.
			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(actionId);
				
			// A 401 means the basic-auth credentials were refused. Every method maps this status
			// to AuthenticationFailedException.
			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(response.message());
				
			// 480 is a non-standard status. Its error body is read once through
			// errorBody().string() and parsed with Gson, and the hint's localized title and
			// message form the EndUserDialog.
			case 480:
				// specify end user dialog
				final MobileApp480ErrorResponseResult mobileApp480ErrorResponse = JSON.createGson().create()
						.fromJson(response.errorBody().string(), de.evvono.mobile_app.sdk.internal.generated.model.MobileApp480ErrorResponseResult.class);
				
				final EndUserDialog endUserDialog = new EndUserDialog(
						mobileApp480ErrorResponse.getHint().getLocalizedTitle(), mobileApp480ErrorResponse.getHint().getLocalizedMessage());
				
				throw new EndUserException(endUserDialog);
				
			// Only status 500 matches this case. Codes such as 502 or 503 fall to the default
			// branch.
			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());
				
			// Any status without its own case becomes a generic HTTP IOException carrying the code
			// and reason phrase. In the other methods this includes 480.
			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
						response.message());
			}
		}
	}
	
	/**
	 * Checks the id locally, then fetches the user action. The converter gets baseUrlURI together
	 * with the body to build the result.
	 */
	@Override
	public VerifyActionIdResult verifyActionId(final String actionId) throws IOException, AccessDeniedException,
			UserActionNotFoundException, IllegalArgumentException
	{
		// Runs before any header is built or request sent, so an id the validator rejects costs no
		// network call.
		userActionValidator.validateActionId(actionId);
		final Call<GetUserActionResult> userActionCall = userActionApi.userActionsActionIdGet(actionId,
				getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());

		// execute synchronously
		final Response<GetUserActionResult> response = userActionCall.execute();

		// success
		if (response.isSuccessful())
		{
			try
			{
				return apiToDomainConverter.createVerifyActionIdResultFrom(baseUrlURI, response.body());
			} catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			// failure
			switch (response.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(actionId);
			
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();

			// A 409 goes to the creator's generic state exception here, whereas verifyTan maps the
			// same code to TanIllegalStateException.
			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(response.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
						response.message());
			}
		}
	}

	
	/**
	 * Posts the TAN and, on success, sends a second request for the action's current status and
	 * returns it. The TAN itself is not checked locally. Failures are mapped as elsewhere, except
	 * for two TAN-specific cases: 409 and 498.
	 */
	@Override
	public VerifyTanResult verifyTan(final UserActionInfo userAction, final String tan)
			throws IOException, TanIncorrectException, TanIllegalStateException, UserActionNotFoundException,
			AccessDeniedException
	{
		if (userAction == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}
		
		// userAction validation
		userActionValidator.validateActionId(userAction.getActionId());

		final PostUserActionVerifyTanParams params = new PostUserActionVerifyTanParams().tan(tan);
		final Call<Void> call = userActionApi.userActionsActionIdVerifyTanPost(userAction.getActionId(),
				getWebIdIdentifierHeader(), params, getAcceptedLanguageHeader(), getSessionToken());

		// A network failure or timeout makes execute() throw IOException before any status is
		// mapped.
		final Response<Void> result = call.execute();

		if (result.isSuccessful())
		{
			try
			{
				//fetch new workflow result
				GetUserActionStatusResult userActionStatusResult = getUserActionStatus(userAction);
				return new VerifyTanResult(userActionStatusResult.getUserActionStatus());
			} catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			// Each case throws, so no branch falls through into the next.
			switch (result.code())
            {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

                case HttpURLConnection.HTTP_NOT_FOUND:
                    throw new UserActionNotFoundException(userAction.getActionId());

                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    // auth not successful?
                    throw new AuthenticationFailedException();

                case HttpURLConnection.HTTP_FORBIDDEN:
                    throw new AccessDeniedException();

                // A 409 is mapped to TanIllegalStateException here instead of the creator's
                // generic 409 exception.
                case HttpURLConnection.HTTP_CONFLICT:
                    throw new TanIllegalStateException();

                // 498 is a non-standard status that means a wrong TAN here. The same code means a
                // missing required term in confirmLegalTerms and an unavailable slot in
                // confirmAppointment.
                case 498:
                    // tan incorrect
                    throw new TanIncorrectException();

                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    // handle 5xx error
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

                default:
                    throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
            }
		}
	}

	/**
	 * Fetches the action's current status without the validator check that verifyTan and the
	 * precheck methods run. verifyTan and addPrecheckIdDoc call this method after their own
	 * request succeeds.
	 */
	@Override
	public GetUserActionStatusResult getUserActionStatus(final UserActionInfo userAction)
			throws IOException, AccessDeniedException, UserActionNotFoundException
	{
		if (userAction == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}

		final Call<de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult> getUserActionStatusResultCall = userActionApi.userActionsActionIdStatusGet(
				userAction.getActionId(), getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());

		// execute synchronously
		final Response<de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionStatusResult> response = getUserActionStatusResultCall.execute();
		response.body();

		// success
		if (response.isSuccessful())
		{
			try
			{
				return apiToDomainConverter.createGetUserActionStatusResultFrom(response.body());
			} catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			// failure
			switch (response.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());
            
			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(response.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
						response.message());
			}
		}
	}

	/**
	 * Sends one tracking event with an optional text value. Success returns nothing, and failures
	 * are mapped like those of the other methods.
	 */
	@Override
	public void trackEvent(final UserActionInfo pUserAction, final ETrackingEvent pEvent,
			final String pMessage) throws IOException, AccessDeniedException, UserActionNotFoundException
	{
		if (pUserAction == null)
		{
			throw new AssertNotNullArgumentException("userAction");
		}
		if (pEvent == null)
		{
			throw new AssertNotNullArgumentException("event");
		}

		final PutUserActionTrackingEventParams putUserActionTrackingEventParams = new PutUserActionTrackingEventParams();
		// The domain enum is mapped to the generated one through its string form, so the text of
		// each ETrackingEvent value has to be one that UserActionTrackingEvent.fromValue accepts.
		putUserActionTrackingEventParams.setTrackingEvent(UserActionTrackingEvent.fromValue(pEvent.toString()));
		// A null message leaves the event value unset instead of sending an empty string.
		if (pMessage != null)
		{
			putUserActionTrackingEventParams.setEventValue(pMessage);
		}

		// The call is built and executed in one chain. The body type is Void, so only the status
		// matters.
		final Response<Void> result = userActionApi
				.userActionsActionIdTrackingEventPut(pUserAction.getActionId(), getWebIdIdentifierHeader(),
						putUserActionTrackingEventParams, getAcceptedLanguageHeader(), getSessionToken())
				.execute();
		if (!result.isSuccessful())
		{
			switch (result.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(pUserAction.getActionId());
			
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(result.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
			}
		}
	}

	/**
	 * Fetches the legal terms for the action from the internal API. Unlike verifyActionId, an
	 * IllegalArgumentException from the converter is not wrapped here and reaches the caller
	 * as-is.
	 */
	@Override
	public List<LegalTerm> getLegalTerms(final UserActionInfo userAction) throws IOException, UserActionNotFoundException, AccessDeniedException
	{
		if (userAction == null)
		{
			throw new AssertNotNullArgumentException("userAction");
		}

		final Call<GetUserActionTermsResult> call = internalApi.userActionsActionIdTermsGet(
				userAction.getActionId(), getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());
		final Response<GetUserActionTermsResult> response = call.execute();
		if (response.isSuccessful())
		{
			return apiToDomainConverter.createListOfLegalTermFrom(response.body());
		} else
		{
			switch (response.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(response.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
			}
		}
	}

	/**
	 * Sends the user's choice for every term in the given list, and a term with a null selection
	 * is sent as not selected. The server may still reject the set with 498 when a required term
	 * is missing.
	 */
	@Override
	public void confirmLegalTerms(final UserActionInfo userAction, final List<LegalTerm> legalTerms) throws IOException, UserActionNotFoundException, AccessDeniedException, LegalTermRequiredMissingException
	{
		if (userAction == null)
		{
			throw new AssertNotNullArgumentException("userAction");
		}
		if (legalTerms == null)
		{
			throw new AssertNotNullArgumentException("legalTerms");
		}
		// An empty list is refused locally, so every request sent here carries at least one term.
		if (legalTerms.isEmpty())
		{
			throw new AssertNotEmptyArgumentException("legalTerms");
		}

		// The params keep the order of legalTerms. No de-duplication happens, so a term listed
		// twice is sent twice.
		final List<PostUserActionConfirmLegalTermsParams> params = new ArrayList<PostUserActionConfirmLegalTermsParams>();
		for (final LegalTerm legalTerm : legalTerms)
		{
			final PostUserActionConfirmLegalTermsParams param = new PostUserActionConfirmLegalTermsParams();
			param.setIdentifier(legalTerm.getIdentifier());
			// Example: terms A selected TRUE, B null and C FALSE are sent as TRUE, FALSE and
			// FALSE.
			param.setSelected(legalTerm.getSelected() == null ? Boolean.FALSE : legalTerm.getSelected());
			params.add(param);
		}
		// The whole list goes out in one POST body.
		final Call<Void> call = internalApi.userActionsActionIdConfirmTermsPost(
				userAction.getActionId(), getWebIdIdentifierHeader(), params, getAcceptedLanguageHeader(), getSessionToken());
		final Response<Void> response = call.execute();
		if (!response.isSuccessful())
		{
			switch (response.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(response.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());

			// Here 498 carries a JSON error body, which is parsed with Gson into
			// RestApiCommon400Error to read its message.
			case 498:
				// missing required term
				final RestApiCommon400Error restApi400Error = JSON.createGson().create().fromJson(
						response.errorBody().string(), de.evvono.mobile_app.sdk.internal.generated.model.RestApiCommon400Error.class);
				// A message other than the fixed text Terms not satisfied is passed to the
				// exception, so the caller gets the server's wording. The fixed text yields the
				// no-argument exception. A null message also takes the first branch.
				if (!"Terms not satisfied".equals(restApi400Error.getMessage()))
			    {
				    throw new LegalTermRequiredMissingException(restApi400Error.getMessage());
			    }
				else
				{
					throw new LegalTermRequiredMissingException();
				}

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(), response.message());
			}
		}
	}

	/**
	 * Asks the server to send a TAN through the chosen option. The result body is not read, so for
	 * the caller only a failing status has an effect.
	 */
	@Override
	public void requestSendTan(final UserActionInfo userAction, final ETanSendOption tanSendOpt)
			throws IOException, UserActionNotFoundException, AccessDeniedException
	{
		if (userAction == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}

		final String actionId = userAction.getActionId();

		// convert to generated class
		final PostUserActionRequestSendTanParams params = new PostUserActionRequestSendTanParams();
		// Mapped through its string form as in trackEvent, so each ETanSendOption text has to be
		// one that TanSendOption.fromValue accepts.
		params.setSendOption(TanSendOption.fromValue(tanSendOpt.toString()));

		final Call<PostUserActionRequestSendTanResult> getUserActionStatusResultCall = internalApi.userActionsActionIdRequestSendTanPost(
				actionId, getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken(), params);

		// execute synchronously
		final Response<PostUserActionRequestSendTanResult> response = getUserActionStatusResultCall.execute();

		if (!response.isSuccessful())
		{
			// failure
			switch (response.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(response.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(actionId);

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
            
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(response.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(), response.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
						response.message());
			}
		}
	}

	/**
	 * Posts the precheck result for an id document, then requests the action status as verifyTan
	 * does and wraps that status in the result.
	 */
	@Override
	public AddPrecheckIdDocResult addPrecheckIdDoc(final UserActionInfo userAction, final PrecheckIdDoc doc)
			throws IOException, UserActionNotFoundException, AccessDeniedException
	{
		if (userAction == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}

		// userAction validation
		userActionValidator.validateActionId(userAction.getActionId());

		// doc is not checked here. It goes straight to the converter, which builds the request
		// params from it.
		final PostUserActionPrecheckResultParams params = apiToDomainConverter.createPostUserActionPrecheckResultParamsFrom(doc);
		final Call<Void> call = internalApi.userActionsActionIdPrecheckResultPost(userAction.getActionId(),
				getWebIdIdentifierHeader(), params, getAcceptedLanguageHeader(), getSessionToken());

		final Response<Void> result = call.execute();
		
		if(result.isSuccessful())
		{
			try
			{
				//fetch new workflow result
				GetUserActionStatusResult userActionStatusResult = getUserActionStatus(userAction);
				return new AddPrecheckIdDocResult(userActionStatusResult.getUserActionStatus());
			}
			catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		}	    
		else
		{
			switch (result.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(result.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
			}
		}

	}

	/**
	 * Uploads one image of an id document page. The PUT response already carries the status, so
	 * unlike addPrecheckIdDoc no second request is made.
	 */
	@Override
	public AddPrecheckIdDocImageResult addPrecheckIdDocImage(final UserActionInfo userAction,
			final File image, final EIdDocPage page) throws IOException, UserActionNotFoundException,
			AccessDeniedException
	{
		if (userAction == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}
		
		// userAction validation
		userActionValidator.validateActionId(userAction.getActionId());

		// page.getPage() supplies the page path segment, and the image File is passed as the last
		// argument of the generated method.
		final Call<PutUserActionAddImageResult> call = internalApi.userActionsActionIdAddImageTypePassPagePagePut(
				userAction.getActionId(),
				page.getPage(),
				getWebIdIdentifierHeader(),
				getAcceptedLanguageHeader(),
				getSessionToken(),
				image);

		final Response<PutUserActionAddImageResult> result = call.execute();

		if (result.isSuccessful())
		{
			try
			{
				// convert response to new workflow result
				GetUserActionStatusResult userActionStatusResult = apiToDomainConverter.createGetUserActionStatusResultFrom(result.body());
				return new AddPrecheckIdDocImageResult(userActionStatusResult.getUserActionStatus());
			}
			catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			switch (result.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();

			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(result.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
			}
		}
	}

	/**
	 * Follows the same flow as addPrecheckIdDocImage, but for a portrait image and without a page
	 * segment.
	 */
	@Override
	public AddPrecheckPortraitImageResult addPrecheckPortraitImage(final UserActionInfo userAction, final File image)
			throws IOException, UserActionNotFoundException, AccessDeniedException
	{
		if (userAction == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}

		// userAction validation
		userActionValidator.validateActionId(userAction.getActionId());
		
		final Call<PutUserActionAddImageResult> call = internalApi.userActionsActionIdAddImageTypePortraitPut(
				userAction.getActionId(),
				getWebIdIdentifierHeader(),
				getAcceptedLanguageHeader(),
				getSessionToken(),
				image);

		final Response<PutUserActionAddImageResult> result = call.execute();

		if (result.isSuccessful())
		{
			try
			{
				// convert response to new workflow result
				GetUserActionStatusResult userActionStatusResult = apiToDomainConverter.createGetUserActionStatusResultFrom(result.body());
				return new AddPrecheckPortraitImageResult(userActionStatusResult.getUserActionStatus());
			}
			catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			switch (result.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator
						.newGeneric409IllegalStateException(result.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
			}
		}
	}

	/**
	 * Sends the portrait images of a self-ident step and returns the converted step result. Status
	 * 420 is mapped to SessionExpiredException.
	 */
	@Override
	public SelfIdentStepResult selfIdentPortraitStep(
			final UserActionInfo userActionInfo, final List<SelfIdentImage> imageList)
			throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException
	{
		if (userActionInfo == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}
		
		// userAction validation
		userActionValidator.validateActionId(userActionInfo.getActionId());
		
		// The image list is not checked here. The converter builds the params from it.
		final PutSelfIdentPortraitStepParams params 
			= apiToDomainConverter.createPostUserActionAnalyseIdDocumentResultParamsFrom(imageList);
		
		final Call<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult> call 
			= internalApi.userActionsActionIdSelfIdentPortraitStepPut(
				userActionInfo.getActionId(), getWebIdIdentifierHeader(),
				params, getAcceptedLanguageHeader(), getSessionToken());

		final Response<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult> result = call.execute();

		if (result.isSuccessful())
		{
			try
			{
				return apiToDomainConverter.createSelfIdentStepResultFrom(result.body());
			} catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			switch (result.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userActionInfo.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
            
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator.newGeneric409IllegalStateException(result.message());
					
			// 420 is a non-standard status that both self-ident step methods map to
			// SessionExpiredException.
			case 420:
				// session expired
			    throw new SessionExpiredException();

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
			}
		}
	}

	/**
	 * Follows the same flow as selfIdentPortraitStep, but the converter builds pass-step params
	 * from a SelfIdentIdDoc.
	 */
	@Override
	public SelfIdentStepResult selfIdentPassStep(
			final UserActionInfo userActionInfo, final SelfIdentIdDoc doc)
			throws IOException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException
	{
		if (userActionInfo == null)
		{
			// fail fast
			throw new IllegalArgumentException("userAction cannot be null!");
		}
		
		// userAction validation
		userActionValidator.validateActionId(userActionInfo.getActionId());
		
		final PutSelfIdentPassStepParams params 
			= apiToDomainConverter.createPostUserActionAnalyseIdDocumentResultParamsFrom(doc);
		
		final Call<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult> call 
			= internalApi.userActionsActionIdSelfIdentPassStepPut(
				userActionInfo.getActionId(), getWebIdIdentifierHeader(),
				params, getAcceptedLanguageHeader(), getSessionToken());

		final Response<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStepResult> result = call.execute();

		if (result.isSuccessful())
		{
			try
			{
				return apiToDomainConverter.createSelfIdentStepResultFrom(result.body());
			} catch (IllegalArgumentException e)
			{
				throw new DomainConvertException(e.getMessage(), e);
			}
		} else
		{
			switch (result.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(result.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userActionInfo.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
            
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator.newGeneric409IllegalStateException(result.message());
					
			case 420:
				// session expired
			    throw new SessionExpiredException();

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(result.code(), result.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(result.code(), result.message());
			}
		}
	}

	/**
	 * Maps failures first and converts the body only after the switch, so the conversion runs only
	 * on success. Converter exceptions are not wrapped here.
	 */
	@Override
	public GetUserActionAppointmentSlotsResult getAppointmentSlots(final UserActionInfo userAction) throws IOException, UserActionNotFoundException, AccessDeniedException
	{
		if (userAction == null)
		{
			// fail fast
			throw new AssertNotNullArgumentException("userAction");
		}

		final Call<de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult> call 
			= internalApi.userActionsActionIdAppointmentSlotsGet(userAction.getActionId(), 
					getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());
		
		final Response<de.evvono.mobile_app.sdk.internal.generated.model.GetUserActionAppointmentSlotsResult> response = call.execute();

		if (!response.isSuccessful())
		{
			switch (response.code())
			{
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(
						response.message());

			case HttpURLConnection.HTTP_NOT_FOUND:
				throw new UserActionNotFoundException(userAction.getActionId());

			case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

			case HttpURLConnection.HTTP_CONFLICT:
				throw mobileAppExceptionCreator.newGeneric409IllegalStateException(
						response.message());

			case HttpURLConnection.HTTP_INTERNAL_ERROR:
				// handle 5xx error
				throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(),
						response.message());

			default:
				throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
						response.message());
			}
		}
		
		// The result is the domain type with the same simple name, not the generated model, which
		// is always written with its full package here.
		final GetUserActionAppointmentSlotsResult appointmentSlots = apiToDomainConverter.createUserActionAppointmenSlotsResultFrom(response.body());
		return appointmentSlots;
	}

	/**
	 * Confirms the chosen slot by sending only its time, and the response body is not read. A 498
	 * here means the slot is not available.
	 */
	@Override
	public void confirmAppointment(final UserActionInfo userAction, final AppointmentSlot appointmentSlot)
			throws IOException, UserActionNotFoundException, AccessDeniedException, AppointmentNotAvailableException
	{
		if (userAction == null)
		{
			// fail fast
			throw new AssertNotNullArgumentException("userAction");
		}

		if (appointmentSlot == null)
		{
			throw new AssertNotNullArgumentException("appointmentSlot");
		}
		
		final PostUserActionConfirmAppointmentParams params = new PostUserActionConfirmAppointmentParams();
		// Only getTime() of the slot goes into the request.
		params.setAppointment(appointmentSlot.getTime());
		
		final Call<PostConfirmAppointmentResult> call 
			= internalApi.userActionsActionIdConfirmAppointmentPost(
					userAction.getActionId(), getWebIdIdentifierHeader(), params, getAcceptedLanguageHeader(), getSessionToken()
			);
		
		final Response<PostConfirmAppointmentResult> response = call.execute();
		
        if (!response.isSuccessful())
        {
            switch (response.code())
            {
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(
                            response.message());

                case HttpURLConnection.HTTP_NOT_FOUND:
                    throw new UserActionNotFoundException(userAction.getActionId());

                case HttpURLConnection.HTTP_UNAUTHORIZED:
                    // auth not successful?
                    throw new AuthenticationFailedException();
                    
                case HttpURLConnection.HTTP_FORBIDDEN:
                    throw new AccessDeniedException();

                case HttpURLConnection.HTTP_CONFLICT:
                    throw mobileAppExceptionCreator.newGeneric409IllegalStateException(
                            response.message());

                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                    // handle 5xx error
                    throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(),
                            response.message());

                // A 498 maps to AppointmentNotAvailableException here without reading the error
                // body.
                case 498:
                    // appointment slot not available
                    throw new AppointmentNotAvailableException();

                default:
                    throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
                            response.message());
            }
        }
	}

    /**
     * Reads the self-ident status for the action and converts it as getAppointmentSlots does,
     * without wrapping converter exceptions.
     */
    @Override
    public SelfIdentStatus selfIdentGetStatus(final UserActionInfo userAction)
            throws IOException, UserActionNotFoundException, AccessDeniedException
    {
        if (userAction == null)
        {
            // fail fast
            throw new AssertNotNullArgumentException("userAction");
        }
        
        final Call<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus> call 
            = internalApi.userActionsActionIdSelfIdentGet(userAction.getActionId(), 
                    getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());
        
        final Response<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus> response = call.execute();

        if (!response.isSuccessful())
        {
            switch (response.code())
            {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(
                        response.message());

            case HttpURLConnection.HTTP_NOT_FOUND:
                throw new UserActionNotFoundException(userAction.getActionId());

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
            
            case HttpURLConnection.HTTP_FORBIDDEN:
                throw new AccessDeniedException();

            case HttpURLConnection.HTTP_CONFLICT:
                throw mobileAppExceptionCreator.newGeneric409IllegalStateException(
                        response.message());

            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                // handle 5xx error
                throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(),
                        response.message());

            default:
                throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
                        response.message());
            }
        }
        
        final SelfIdentStatus selfIdentStatus = apiToDomainConverter.createSelfIdentStatusFrom(response.body());
        return selfIdentStatus;
    }

    /**
     * POSTs a reset of the self-ident flow and returns the status the server reports afterwards.
     */
    @Override
    public SelfIdentStatus selfIdentReset(final UserActionInfo userAction)
            throws IOException, UserActionNotFoundException, AccessDeniedException
    {
        if (userAction == null)
        {
            // fail fast
            throw new AssertNotNullArgumentException("userAction");
        }
        
        final Call<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus> call 
            = internalApi.userActionsActionIdSelfIdentResetPost(userAction.getActionId(), 
                    getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());
        
        final Response<de.evvono.mobile_app.sdk.internal.generated.model.SelfIdentStatus> response = call.execute();

        if (!response.isSuccessful())
        {
            switch (response.code())
            {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(
                        response.message());

            case HttpURLConnection.HTTP_NOT_FOUND:
                throw new UserActionNotFoundException(userAction.getActionId());

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

            case HttpURLConnection.HTTP_CONFLICT:
                throw mobileAppExceptionCreator.newGeneric409IllegalStateException(
                        response.message());

            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                // handle 5xx error
                throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(),
                        response.message());

            default:
                throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
                        response.message());
            }
        }
        
        final SelfIdentStatus selfIdentStatus = apiToDomainConverter.createSelfIdentStatusFrom(response.body());
        return selfIdentStatus;
    }
    
    /**
     * Asks the server to switch the action from self-ident to video ident. Success returns
     * nothing.
     */
    @Override
    public void selfIdentSwitchToVideoIdent(final UserActionInfo userAction)
            throws IOException, UserActionNotFoundException, AccessDeniedException
    {
        if (userAction == null)
        {
            // fail fast
            throw new AssertNotNullArgumentException("userAction");
        }
        
        final Call<Void> call 
            = internalApi.userActionsActionIdSelfIdentSwitchToVideoIdentPost(userAction.getActionId(), 
                    getWebIdIdentifierHeader(), getAcceptedLanguageHeader(), getSessionToken());
        
        final Response<Void> response = call.execute();

        if (!response.isSuccessful())
        {
            switch (response.code())
            {
            case HttpURLConnection.HTTP_BAD_REQUEST:
                throw mobileAppExceptionCreator.newGeneric400IllegalArgumentException(
                        response.message());

            case HttpURLConnection.HTTP_NOT_FOUND:
                throw new UserActionNotFoundException(userAction.getActionId());

            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // auth not successful?
                throw new AuthenticationFailedException();
                
			case HttpURLConnection.HTTP_FORBIDDEN:
				throw new AccessDeniedException();

            case HttpURLConnection.HTTP_CONFLICT:
                throw mobileAppExceptionCreator.newGeneric409IllegalStateException(
                        response.message());

            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                // handle 5xx error
                throw mobileAppExceptionCreator.newGeneric5xxIOException(response.code(),
                        response.message());

            default:
                throw mobileAppExceptionCreator.newGenericHttpIOException(response.code(),
                        response.message());
            }
        }
    }

	/**
	 * Makes no request itself. The factory receives this instance, the activity, the action and
	 * the call info, and its exceptions pass through unchanged.
	 */
	@Override
	public IVideoCallStateListener createCall(
			final Activity activity, final UserActionInfo userAction, final VideoCallInfo videoCallInfo)
					throws CallcenterIsClosedException, VideoCallInfoExpiredException
	{
		return videoCallFactory.createCall(this, activity, userAction, videoCallInfo);
	}
}
