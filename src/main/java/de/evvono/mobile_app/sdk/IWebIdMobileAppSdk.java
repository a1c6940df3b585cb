package de.evvono.mobile_app.sdk;

import android.app.Activity;

import de.evvono.mobile_app.sdk.domain.ETrackingEvent;
import de.evvono.mobile_app.sdk.domain.GetUserActionStatusResult;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;
import de.evvono.mobile_app.sdk.domain.VerifyActionIdResult;
import de.evvono.mobile_app.sdk.domain.VerifyTanResult;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener;

import java.io.IOException;

/**
 * Client-side functions of the WebID mobile app SDK.
 */
public interface IWebIdMobileAppSdk {
    /**
     * Shared tag for SDK log output. For the methods below, both TAN failures extend
     * TanVerificationException, AuthenticationFailedException arrives as AccessDeniedException,
     * and each exception verifyActionId declares that implements IEntryLinkProvider carries a
     * non-null entry link.
     */
    String LOG_TAG = "WebID.Mobile.SDK";

    /**
     * Requests the status of a user action.
     *
     * @param userAction User action information
     * @return Status of the user action
     */
    GetUserActionStatusResult getUserActionStatus(UserActionInfo userAction) throws IOException, AccessDeniedException, UserActionNotFoundException, SessionExpiredException;

    /**
     * Verifies the given TAN.
     *
     * @param userAction User action information
     * @param tan TAN entered by user
     * @return Result of the TAN verification
     */
    VerifyTanResult verifyTan(UserActionInfo userAction, String tan) throws IOException, AccessDeniedException, TanIllegalStateException, TanIncorrectException, UserActionNotFoundException, SessionExpiredException;

    /**
     * Verifies the given action id.
     *
     * @param actionId id of the action to verify
     * @return Result of the action id verification
     */
    VerifyActionIdResult verifyActionId(String actionId) throws IOException, AccessDeniedException, UserActionNotFoundException, AutoIdentRequiredException, ECheckRequiredException, PreCheckRequiredException, LegalTermsConfirmationMissingException, EidIdentRequiredException, IdentNotSupportedException;

    /**
     * Tracks a specific event for a user action.
     *
     * @param userAction User action information
     * @param event The event to track.
     * @param value An additional string value.
     */
    void trackEvent(UserActionInfo userAction, ETrackingEvent event, String value) throws IOException, AccessDeniedException, UserActionNotFoundException, SessionExpiredException;

    /**
     * Creates a video call for a specific user action.
     *
     * @param activity an activity to start the call from.
     * @param userAction User action information
     * @param videoCallInfo information about a video call.
     * @return an IVideoCallStateListener for the video call
     * @throws CallcenterIsClosedException Contact center is closed!
     * @throws VideoCallInfoExpiredException Information about a video call has expired.
     */
    IVideoCallStateListener createCall(Activity activity, UserActionInfo userAction, VideoCallInfo videoCallInfo) throws CallcenterIsClosedException, VideoCallInfoExpiredException;
}
