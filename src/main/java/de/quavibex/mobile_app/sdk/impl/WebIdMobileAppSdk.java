/*
 * Public SDK facade that sends every call to a WebIdMobileAppInternalSdk, built once in the
 * constructor from the environment, the credentials and the helper objects. Status queries, event
 * tracking and TAN checks pass through unchanged. verifyActionId also inspects the ident state of
 * the returned action. For the EID_PENDING_AUTHADA state it throws an EidIdentRequiredException
 * instead of returning the result.
 */
package de.quavibex.mobile_app.sdk.impl;

import de.quavibex.mobile_app.sdk.AccessDeniedException;
import de.quavibex.mobile_app.sdk.CertificatePinningFailedException;
import de.quavibex.mobile_app.sdk.EidIdentRequiredException;
import de.quavibex.mobile_app.sdk.IWebIdMobileAppSdk;
import de.quavibex.mobile_app.sdk.IdentNotSupportedException;
import de.quavibex.mobile_app.sdk.LegalTermsConfirmationMissingException;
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
import de.quavibex.mobile_app.sdk.internal.IAppIdentifierProvider;
import de.quavibex.mobile_app.sdk.internal.IWebIdMobileAppApiToSdkDomainConverter;
import de.quavibex.mobile_app.sdk.internal.IWebIdMobileAppExceptionCreator;
import de.quavibex.mobile_app.sdk.internal.impl.WebIdMobileAppInternalSdk;

import java.io.IOException;

public class WebIdMobileAppSdk implements IWebIdMobileAppSdk {

    private static final long serialVersionUID = 3528773868397344286L;

    /**
     * Visible to subclasses. Every SDK call is routed through this one instance, which is created
     * once and never replaced.
     */
    protected final WebIdMobileAppInternalSdk internalSdk;

    public WebIdMobileAppSdk(
            final WebIdSdkEnvironment environment,
            final String username,
            final String password,
            final IAppIdentifierProvider appIdentifier,
            final IWebIdMobileAppExceptionCreator exceptionCreator,
            final IWebIdMobileAppApiToSdkDomainConverter converter,
            final UserActionValidator userActionValidator) throws IllegalArgumentException {

        // This constructor does no checks of its own and hands every argument, in the same order,
        // to the internal SDK.
        internalSdk = new WebIdMobileAppInternalSdk(
                environment,
                username,
                password,
                appIdentifier,
                exceptionCreator,
                converter,
                userActionValidator);
    }

    @Override
    public GetUserActionStatusResult getUserActionStatus(UserActionInfo userActionInfo) throws IOException, AccessDeniedException, UserActionNotFoundException, SessionExpiredException, ServiceUnavailableException, CertificatePinningFailedException {
        return internalSdk.getUserActionStatus(userActionInfo);
    }

    @Override
    public void trackEvent(UserActionInfo userActionInfo, ETrackingEvent event, String eventValue) throws IOException, AccessDeniedException, UserActionNotFoundException, ServiceUnavailableException, SessionExpiredException, CertificatePinningFailedException {
        internalSdk.trackEvent(userActionInfo, event, eventValue);
    }

    @Override
    public VerifyActionIdResult verifyActionId(String actionId) throws IOException, AccessDeniedException, UserActionNotFoundException, IllegalArgumentException, IdentNotSupportedException, LegalTermsConfirmationMissingException, EidIdentRequiredException, ServiceUnavailableException {
        final VerifyActionIdResult result = internalSdk.verifyActionId(actionId);
        // The switch has a single case, so any other ident state falls through and the result is
        // returned unchanged. For example, a state of EID_PENDING_AUTHADA throws, while any other
        // state returns the result.
        switch (result.getUserAction().getUserActionStatus().getIdentState()) {
            case EID_PENDING_AUTHADA:
                // The exception carries the status's web entry URL, so in this state the caller
                // receives that URL rather than a result.
                throw new EidIdentRequiredException(result.getUserAction().getUserActionStatus().getWebIdEntryUrl());
        }
        return result;
    }

    @Override
    public VerifyTanResult verifyTan(final UserActionInfo userActionInfo, final String tan) throws IOException, TanIncorrectException, TanIllegalStateException, UserActionNotFoundException, AccessDeniedException, ServiceUnavailableException, SessionExpiredException, CertificatePinningFailedException {
        return internalSdk.verifyTan(userActionInfo, tan);
    }
}
