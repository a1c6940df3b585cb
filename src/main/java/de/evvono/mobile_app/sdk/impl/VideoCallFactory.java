/*
 * Checks the arguments and the timing of a video call request, then builds an
 * AhoyVideoCallProvider from two entries of the call info's property map and passes the same
 * arguments on to its createCall. The expiration date of the call info is checked before any
 * provider is built. A missing date means the call center is closed. A date in the past means the
 * info has expired.
 */
package de.evvono.mobile_app.sdk.impl;

import android.app.Activity;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.CallcenterIsClosedException;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.VideoCallInfoExpiredException;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallProviderDefault;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener;
import de.evvono.mobile_app.sdk.impl.ahoy_rtc.AhoyVideoCallProvider;

import java.net.URI;

import org.threeten.bp.OffsetDateTime;

/**
 * Provides the default video call provider used by the SDK.
 */
public final class VideoCallFactory implements IVideoCallProviderDefault {

    /**
     * These are the keys read from VideoCallInfo.getProperties(). Both must be present, or
     * createAhoyVideoCallProvider throws AssertNotNullArgumentException.
     */
    public static final String AHOY_API_URL_MAP_KEY = "ahoyApiUrl";
    public static final String AHOY_API_KEY_MAP_KEY = "ahoyApiKey";

    /**
     * Creates and initializes a new video call instance.
     * @param context The activity context.
     * @param userActionInfo Associated user action information.
     * @param videoCallInfo Detail information about the server for establishing a call.
     * @return Encapsulates the video call capable of initiating a call process.
     */
    @Override
    public IVideoCallStateListener createCall(IWebIdMobileAppSdk mobileAppSdk, Activity context, UserActionInfo userActionInfo, VideoCallInfo videoCallInfo) throws CallcenterIsClosedException, VideoCallInfoExpiredException {

        if (mobileAppSdk == null) {
            throw new AssertNotNullArgumentException("mobileAppSdk");
        }

        if (context == null) {
            throw new AssertNotNullArgumentException("context");
        }

        if (userActionInfo == null) {
            throw new AssertNotNullArgumentException("userActionInfo");
        }

        if (videoCallInfo == null) {
            throw new AssertNotNullArgumentException("videoCallInfo");
        }

        // A null expiration date is treated as a closed call center, and the exception carries the
        // next opening time from the call info. Otherwise the date is compared with the current
        // time, so info that expired before now fails with VideoCallInfoExpiredException.
        if (videoCallInfo.getExpirationDate() == null) {
            throw new CallcenterIsClosedException(videoCallInfo.getNextCallcenterOpening());
        } else if (OffsetDateTime.now().isAfter(videoCallInfo.getExpirationDate())){
            throw new VideoCallInfoExpiredException();
        }

        return createAhoyVideoCallProvider(videoCallInfo).createCall(mobileAppSdk, context, userActionInfo, videoCallInfo);
    }

    private AhoyVideoCallProvider createAhoyVideoCallProvider(VideoCallInfo videoCallInfo) {

        // Only the presence of each key is checked, not its value. The URL entry is then parsed
        // with URI.create, and the key entry is passed on as a string.
        if (!videoCallInfo.getProperties().containsKey(AHOY_API_URL_MAP_KEY)) {
            throw new AssertNotNullArgumentException("properties.ahoyApiUrl");
        } else if (!videoCallInfo.getProperties().containsKey(AHOY_API_KEY_MAP_KEY)) {
            throw new AssertNotNullArgumentException("properties.ahoyApiKey");
        }

        return new AhoyVideoCallProvider(
                URI.create(videoCallInfo.getProperties().get(AHOY_API_URL_MAP_KEY)),
                videoCallInfo.getProperties().get(AHOY_API_KEY_MAP_KEY));
    }
}
