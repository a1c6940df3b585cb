package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AccessDeniedException;
import de.quavibex.mobile_app.sdk.AuthenticationFailedException;
import de.quavibex.mobile_app.sdk.CertificatePinningFailedException;
import de.quavibex.mobile_app.sdk.EndUserException;
import de.quavibex.mobile_app.sdk.IWebIdMobileAppSdk;
import de.quavibex.mobile_app.sdk.LegalTermRequiredMissingException;
import de.quavibex.mobile_app.sdk.ServiceUnavailableException;
import de.quavibex.mobile_app.sdk.SessionExpiredException;
import de.quavibex.mobile_app.sdk.TanIllegalStateException;
import de.quavibex.mobile_app.sdk.TanIncorrectException;
import de.quavibex.mobile_app.sdk.UserActionNotFoundException;
import de.quavibex.mobile_app.sdk.domain.UserActionInfo;
import de.quavibex.mobile_app.sdk.domain.VerifyTanResult;
import de.quavibex.mobile_app.sdk.internal.generated.WebIdApiClientConfiguration;

import java.io.IOException;
import java.util.List;

/**
 * Contract for internal-only extension methods of the {@link IWebIdMobileAppSdk}.
 */
public interface IWebIdMobileAppInternalSdk extends IWebIdMobileAppSdk {

    /**
     * Internal method for confirming the appointment slot the user selected.
     *
     * @param userActionInfo      The current user-action.
     * @param selectedSlot        The appointment slot which the user selected.
     *
     * @throws AppointmentNotAvailableException thrown if appointment slot has became unavailable.
     * @throws UserActionNotFoundException Thrown if the requested user-action was not found.
     * @throws AccessDeniedException Thrown if the end-user was not permitted to access the backend resource.
     * @throws AuthenticationFailedException If the authentication failed.
     * @throws ServiceUnavailableException   Thrown when the service is temporarily unavailable.
     * @throws CertificatePinningFailedException If the SSL certificate of the server failed TLS certificate pinning.
     * @throws SessionExpiredException If the user session has expired or become invalid.
     * @throws IOException Thrown if any I/O problem occurred.
     */
    void confirmAppointment(final UserActionInfo userActionInfo,
                                                final AppointmentSlot selectedSlot)
            throws AppointmentNotAvailableException, AccessDeniedException,
            AuthenticationFailedException, ServiceUnavailableException, CertificatePinningFailedException,
            SessionExpiredException, UserActionNotFoundException, IOException;

    /**
     * Internal method for confirming the given {@code legalTerms} for the current user-action.
     *
     * @param userActionInfo      The current user-action.
     * @param legalTerms          The list of legal terms which the end user confirmed.
     *
     * @throws LegalTermRequiredMissingException Thrown if not all required legal terms are confirmed.
     * @throws UserActionNotFoundException Thrown if the requested user-action was not found.
     * @throws AccessDeniedException Thrown if the end-user was not permitted to access the backend resource.
     * @throws AuthenticationFailedException If the authentication failed.
     * @throws ServiceUnavailableException   Thrown when the service is temporarily unavailable.
     * @throws CertificatePinningFailedException If the SSL certificate of the server failed TLS certificate pinning.
     * @throws SessionExpiredException If the user session has expired or become invalid.
     * @throws IOException Thrown if any I/O problem occurred.
     */
    void confirmLegalTerms(final UserActionInfo userActionInfo,
                                                final List<LegalTerm> legalTerms)
            throws LegalTermRequiredMissingException, AccessDeniedException,
            AuthenticationFailedException, ServiceUnavailableException, CertificatePinningFailedException,
            SessionExpiredException, UserActionNotFoundException, IOException;

    /**
     * Triggers the server to send the eCheck-TAN to the registered end-user.
     *
     * @param userActionInfo The current user-action.
     * @param sendOption     The desired {@link ETanSendOption}.
     *
     * @throws UserActionNotFoundException Thrown if the requested user-action was not found.
     * @throws AccessDeniedException Thrown if the end-user was not permitted to access the backend resource.
     * @throws AuthenticationFailedException If the authentication failed.
     * @throws ServiceUnavailableException   Thrown when the service is temporarily unavailable.
     * @throws CertificatePinningFailedException If the SSL certificate of the server failed TLS certificate pinning.
     * @throws SessionExpiredException If the user session has expired or become invalid.
     * @throws IOException Thrown if any I/O problem occurred.
     */
    void requestSendTan(final UserActionInfo userActionInfo, final ETanSendOption sendOption)
            throws UserActionNotFoundException, AccessDeniedException,
            AuthenticationFailedException, ServiceUnavailableException, CertificatePinningFailedException,
            SessionExpiredException, IOException;



	/**
     * @return Returns the current session-token.
     */
	String getSessionToken();

    /**
     * Sets the given {@code sessionToken} as current session token, replacing any previous session token.
     *
     * @param sessionToken The new session-token to set.
     */
    void updateSessionToken(String sessionToken);

    /**
     * Internal method for verifying the given action-ID.
     * @param actionId     The action-ID to verify.
     * @return The result of the verification.
     *
     * @throws AuthenticationFailedException If the authentication failed.
     */
    VerifyActionIdInternalResult internalVerifyActionId(String actionId)
            throws AccessDeniedException, AuthenticationFailedException, EndUserException,
            IOException, ServiceUnavailableException, SessionExpiredException,
            UserActionNotFoundException;

    /**
     * Returns the API client configuration this SDK instance was created with. Request settings
     * should be read from here rather than kept in separate copies, so that the caller sees the
     * same values the SDK uses for its own calls.
     */
    WebIdApiClientConfiguration getConfiguration();

    /**
     * Internal method for getting the appointment slots of the selected user action from the server.
     *
     * @param userActionInfo      The current user-action.
     * @return Returned result object for {@link IWebIdMobileAppInternalSdk#getAppointmentSlots(UserActionInfo)} method.
     *
     * @throws UserActionNotFoundException Thrown if the requested user-action was not found.
     * @throws AccessDeniedException Thrown if the end-user was not permitted to access the backend resource.
     * @throws AuthenticationFailedException If the authentication failed.
     * @throws ServiceUnavailableException   Thrown when the service is temporarily unavailable.
     * @throws CertificatePinningFailedException If the SSL certificate of the server failed TLS certificate pinning.
     * @throws SessionExpiredException If the user session has expired or become invalid.
     * @throws IOException Thrown if any I/O problem occurred.
     */
    GetUserActionAppointmentSlotsResult getAppointmentSlots(final UserActionInfo userActionInfo)
            throws AccessDeniedException, AuthenticationFailedException,
            ServiceUnavailableException, CertificatePinningFailedException, SessionExpiredException,
            UserActionNotFoundException, IOException;

	/**
	 * Gets the legal terms of the given user-action. This call declares the same failures as the
	 * other server calls. UserActionNotFoundException is thrown if the user-action does not exist.
	 * AccessDeniedException is thrown if the end-user may not access it.
	 * AuthenticationFailedException is thrown if authentication fails.
	 * CertificatePinningFailedException is thrown if the server certificate fails pinning.
	 * SessionExpiredException is thrown if the session is no longer valid.
	 * ServiceUnavailableException is thrown if the service is temporarily down, and IOException
	 * covers any other I/O problem. Every mandatory term in the result must be confirmed through
	 * confirmLegalTerms, otherwise that call throws LegalTermRequiredMissingException.
	 */
	LegalTerms getLegalTerms(UserActionInfo userActionInfo)
            throws UserActionNotFoundException, AccessDeniedException,
            AuthenticationFailedException, CertificatePinningFailedException, SessionExpiredException,
            ServiceUnavailableException, IOException;

    /**
     * Verifies the given eCheck-TAN.
     * @param userActionInfo The current user-action.
     * @param tan            The TAN to verify.
     * @return The result of the TAN verification.
     * @throws UserActionNotFoundException Thrown if the requested user-action was not found.
     * @throws AccessDeniedException Thrown if the end-user was not permitted to access the backend resource.
     * @throws AuthenticationFailedException If the authentication failed.
     * @throws ServiceUnavailableException   Thrown when the service is temporarily unavailable.
     * @throws CertificatePinningFailedException If the SSL certificate of the server failed TLS certificate pinning.
     * @throws TanIncorrectException Thrown if the TAN is incorrect.
     * @throws TanIllegalStateException Thrown if the TAN is in an illegal state.
     * @throws SessionExpiredException If the user session has expired or become invalid.
     * @throws IOException Thrown if any I/O problem occurred.
     */
    VerifyTanResult verifyTanECheck(UserActionInfo userActionInfo, String tan)
            throws AccessDeniedException, AuthenticationFailedException, CertificatePinningFailedException,
            IOException, ServiceUnavailableException, SessionExpiredException, TanIncorrectException,
            TanIllegalStateException, UserActionNotFoundException;

}
