/*
 * Declares the serializable client contract of the SDK. verifyActionId works from a raw action id,
 * while verifyTan, getUserActionStatus and trackEvent each take a UserActionInfo. Every method
 * lists its checked exceptions and ends with IOException. AuthenticationFailedException extends
 * AccessDeniedException, so a caller that handles both must catch it first.
 */
package de.quavibex.mobile_app.sdk;

import de.quavibex.mobile_app.sdk.domain.ETrackingEvent;
import de.quavibex.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.quavibex.mobile_app.sdk.domain.UserActionInfo;
import de.quavibex.mobile_app.sdk.domain.VerifyActionIdResult;
import de.quavibex.mobile_app.sdk.domain.VerifyTanResult;

import java.io.IOException;
import java.io.Serializable;

public interface IWebIdMobileAppSdk
        extends Serializable
{
    /**
     * Tag string shared for log output.
     */
    String LOG_TAG = "WebID.Mobile.SDK";

    /**
     * Only this method declares the not-finished, ident-not-supported, legal-terms-missing and
     * eID-required cases; the last three expose an entry link through IEntryLinkProvider.
     */
    VerifyActionIdResult verifyActionId(String actionId)
            throws UserActionNotFoundException, UserActionNotFinishedException,
            IdentNotSupportedException, LegalTermsConfirmationMissingException,
            EidIdentRequiredException, AuthenticationFailedException, AccessDeniedException,
            ServiceUnavailableException, CertificatePinningFailedException, IOException;

    /**
     * Only this method declares TanIncorrectException and TanIllegalStateException; both extend
     * TanVerificationException, so catching that base type handles both.
     */
    VerifyTanResult verifyTan(UserActionInfo userActionInfo, String tan)
            throws TanIncorrectException, TanIllegalStateException, SessionExpiredException,
            UserActionNotFoundException, AuthenticationFailedException, AccessDeniedException,
            ServiceUnavailableException, CertificatePinningFailedException, IOException;

    /**
     * Declares exactly the same set of checked exceptions as trackEvent.
     */
    GetUserActionStatusResult getUserActionStatus(UserActionInfo userActionInfo)
            throws UserActionNotFoundException, SessionExpiredException,
            AuthenticationFailedException, AccessDeniedException, ServiceUnavailableException,
            CertificatePinningFailedException, IOException;

    void trackEvent(UserActionInfo userActionInfo, ETrackingEvent event, String freetext)
            throws UserActionNotFoundException, SessionExpiredException,
            AuthenticationFailedException, AccessDeniedException, ServiceUnavailableException,
            CertificatePinningFailedException, IOException;
}
