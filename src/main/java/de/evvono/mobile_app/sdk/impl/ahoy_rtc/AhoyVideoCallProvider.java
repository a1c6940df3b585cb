/*
 * Checks a call's inputs and hands the call to a state listener. The constructor fixes the API URL
 * and key once. createCall rejects null inputs. It also rejects call info with no expiration date,
 * or one already in the past. It then returns a new AhoyVideoCallStateListener built with the
 * stored URL and key plus the caller's arguments.
 */
package de.evvono.mobile_app.sdk.impl.ahoy_rtc;

import android.app.Activity;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.CallcenterIsClosedException;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.VideoCallInfoExpiredException;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallProviderDefault;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener;

import java.net.URI;

import org.threeten.bp.OffsetDateTime;

/**
 * {@link IVideoCallProviderDefault} implementation using NorneLio.
 */
public final class AhoyVideoCallProvider implements IVideoCallProviderDefault {

    private final URI apiUrl;
    private final String apiKey;

    public AhoyVideoCallProvider(final URI apiUrl, final String apiKey) {
        if (apiUrl == null) {
            throw new AssertNotNullArgumentException("apiUri");
        }
        if (apiKey == null) {
            throw new AssertNotNullArgumentException("apiKey");
        }

        this.apiUrl = apiUrl;
        this.apiKey = apiKey;
    }

    @Override
    public IVideoCallStateListener createCall(final IWebIdMobileAppSdk apiClient, final Activity context, final UserActionInfo userActionInfo, final VideoCallInfo videoCallInfo) throws CallcenterIsClosedException, VideoCallInfoExpiredException {
        if (context == null) {
            throw new AssertNotNullArgumentException("context");
        }
        if (userActionInfo == null) {
            throw new AssertNotNullArgumentException("userActionInfo");
        }
        if (videoCallInfo == null) {
            throw new AssertNotNullArgumentException("videoCallInfo");
        }
        // A null expiration date is read as a closed call center, and the exception carries the
        // next opening time. Checking it here also keeps the comparison below from receiving null,
        // which would throw.
        if (videoCallInfo.getExpirationDate() == null) {
            throw new CallcenterIsClosedException(videoCallInfo.getNextCallcenterOpening());
        }

        // isAfter is strict, so call info expiring exactly at the current instant is still
        // accepted.
        if (OffsetDateTime.now().isAfter(videoCallInfo.getExpirationDate())) {
            throw new VideoCallInfoExpiredException();
        }

        return new AhoyVideoCallStateListener(apiClient, this.apiUrl, this.apiKey, context, userActionInfo, videoCallInfo);
    }

}
