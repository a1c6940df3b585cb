/*
 * Public SDK entry point that forwards every call to a WebIdMobileAppInternalSdk built from the
 * constructor's collaborators. Only verifyActionId adds logic of its own. It inspects the ident
 * state of the returned user action and turns six states into exceptions that carry the web entry
 * URL. A caller therefore gets a result only for states outside those six. The other methods
 * return or throw whatever the internal SDK does.
 */
package de.evvono.mobile_app.sdk.impl;

import android.app.Activity;

import de.evvono.mobile_app.sdk.AccessDeniedException;
import de.evvono.mobile_app.sdk.AutoIdentRequiredException;
import de.evvono.mobile_app.sdk.CallcenterIsClosedException;
import de.evvono.mobile_app.sdk.ECheckRequiredException;
import de.evvono.mobile_app.sdk.EidIdentRequiredException;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.IdentNotSupportedException;
import de.evvono.mobile_app.sdk.LegalTermsConfirmationMissingException;
import de.evvono.mobile_app.sdk.PreCheckRequiredException;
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
import de.evvono.mobile_app.sdk.internal.IAppIdentifierProvider;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppApiToSdkDomainConverter;
import de.evvono.mobile_app.sdk.internal.IWebIdMobileAppExceptionCreator;
import de.evvono.mobile_app.sdk.internal.impl.WebIdMobileAppInternalSdk;

import java.io.IOException;

public class WebIdMobileAppSdk implements IWebIdMobileAppSdk {

    /**
     * Created once in the constructor and shared by all methods. It is protected, so subclasses
     * reach the same instance.
     */
    protected final WebIdMobileAppInternalSdk internalSdk;

    /**
     * Initializes a new instance of the {@link WebIdMobileAppSdk} class.
     */
    public WebIdMobileAppSdk(WebIdSdkEnvironment environment, String apiKey, String apiSecret, IAppIdentifierProvider appInfoProvider, IWebIdMobileAppExceptionCreator exceptionCreator, IWebIdMobileAppApiToSdkDomainConverter apiToSdkDomainConverter, IVideoCallProviderDefault videoCallFactory, UserActionValidator userActionValidator) throws IllegalArgumentException {

        // Every collaborator, including the video call factory and the action id validator, is
        // handed over unchanged. This class keeps no other reference to them, so they are
        // reachable only through internalSdk.
        internalSdk = new WebIdMobileAppInternalSdk(environment, apiKey, apiSecret, appInfoProvider, exceptionCreator, apiToSdkDomainConverter, videoCallFactory, userActionValidator);
    }

    @Override
    public VerifyActionIdResult verifyActionId(String actionId) throws IOException, AccessDeniedException, UserActionNotFoundException, IllegalArgumentException, AutoIdentRequiredException, ECheckRequiredException, PreCheckRequiredException, LegalTermsConfirmationMissingException, EidIdentRequiredException, IdentNotSupportedException {
        // The internal SDK produces the result. The switch below only classifies its ident state.
        VerifyActionIdResult result = internalSdk.verifyActionId(actionId);

        // Each listed state throws an exception built from the user action's web entry URL instead
        // of returning. For example, an ident state of PRECHECK_PENDING yields
        // PreCheckRequiredException.
        switch(result.getUserAction().getUserActionStatus().getIdentState()) {
            case ECHECK_PENDING:
                throw new ECheckRequiredException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
            case PRECHECK_PENDING:
                throw new PreCheckRequiredException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
            case LEGAL_TERMS_CONFIRMATION_REQUIRED:
                throw new LegalTermsConfirmationMissingException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
            case AUTO_IDENT_PENDING:
                throw new AutoIdentRequiredException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
            case EID_PENDING_AUTHADA:
                throw new EidIdentRequiredException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
            case NOT_SUPPORTED:
                throw new IdentNotSupportedException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
            // Every other ident state returns the result unchanged. Adding another state that must
            // block the caller needs a new case here.
            default:
                return result;
        }
    }

    @Override
    public VerifyTanResult verifyTan(UserActionInfo userActionInfo, String tan) throws IOException, TanIncorrectException, TanIllegalStateException, UserActionNotFoundException, AccessDeniedException, SessionExpiredException {

        return internalSdk.verifyTan(userActionInfo, tan);
    }

    @Override
    public GetUserActionStatusResult getUserActionStatus(UserActionInfo userActionInfo) throws IOException, AccessDeniedException, UserActionNotFoundException, SessionExpiredException {

        return internalSdk.getUserActionStatus(userActionInfo);
    }

    @Override
    public void trackEvent(UserActionInfo userActionInfo, ETrackingEvent event, String eventValue) throws IOException, AccessDeniedException, UserActionNotFoundException, SessionExpiredException {

        // Runs on the calling thread and propagates failures. TrackEventAsyncTask wraps this
        // method to run it in the background and only log failures.
        internalSdk.trackEvent(userActionInfo, event, eventValue);
    }

    @Override
    public IVideoCallStateListener createCall(Activity context, UserActionInfo userActionInfo, VideoCallInfo videoCallInfo) throws CallcenterIsClosedException, VideoCallInfoExpiredException {

        // The video call factory given to the constructor went into the internal SDK. When
        // WebIdMobileAppSdkFactory creates the SDK, that factory is a VideoCallFactory, which can
        // raise the two declared exceptions before any call is built.
        return internalSdk.createCall(context, userActionInfo, videoCallInfo);
    }
}
