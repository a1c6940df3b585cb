/*
 * Bridges an outgoing video session from the bundled RTC SDK to the app's video call state machine
 * for a single call. The constructor prepares a shared EGL context and configures the shared SDK
 * instance. startCall checks preconditions, initialises the renderers and starts the SDK
 * asynchronously; the session is then created and started on the UI thread. From there, the inner
 * session callback class drives every state change through setVideoCallState and hold-the-line
 * updates through setHoldTheLineProgress. hangUp and the failure paths all end in cleanUp, which
 * detaches the video sinks, releases the views and EGL context, and shuts the session and SDK down
 * on the UI thread.
 */
package de.evvono.mobile_app.sdk.impl.ahoy_rtc;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.nornelio.sdk.AhoyPeerConnectionFactory;
import com.nornelio.sdk.AhoySdk;
import com.nornelio.sdk.AhoySession;
import com.nornelio.sdk.AhoySessionInterface;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.CallcenterIsClosedException;
import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk;
import de.evvono.mobile_app.sdk.VideoCallInfoExpiredException;
import de.evvono.mobile_app.sdk.domain.ETrackingEvent;
import de.evvono.mobile_app.sdk.domain.UserActionInfo;
import de.evvono.mobile_app.sdk.domain.VideoCallInfo;
import de.evvono.mobile_app.sdk.domain.videocall.Camera;
import de.evvono.mobile_app.sdk.domain.videocall.CameraSwitchHandler;
import de.evvono.mobile_app.sdk.domain.videocall.ECameraApiVersion;
import de.evvono.mobile_app.sdk.domain.videocall.ECameraFacingType;
import de.evvono.mobile_app.sdk.domain.videocall.EVideoCallState;
import de.evvono.mobile_app.sdk.domain.videocall.HoldTheLineProgress;
import de.evvono.mobile_app.sdk.domain.videocall.IHoldTheLineProgressChangedListener;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateChangedListener;
import de.evvono.mobile_app.sdk.domain.videocall.IVideoCallStateListener;
import de.evvono.mobile_app.sdk.impl.TrackEventAsyncTask;
import de.evvono.mobile_app.sdk.internal.IAppIdentifierProvider;
import de.evvono.mobile_app.sdk.internal.impl.AndroidAppIdentifierProvider;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.threeten.bp.OffsetDateTime;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Adapts an NorneLio outgoing session to the SDK's video call state machine, translating session
 * callbacks into EVideoCallState changes and tracking events. Each instance handles a single call.
 */
public final class AhoyVideoCallStateListener implements IVideoCallStateListener
{
	private static final String CALL_META_APP = "app";
	private static final String CALL_META_DEVICE = "device";
	private static final String CALL_META_OS = "os";
	private static final String CALL_META_VORGANG = "Vorgang";
	private static final String LOGTAG = "videowrap:i ";
    private final IWebIdMobileAppSdk mobileAppSdk;
    private final IAppIdentifierProvider appIdentifierProvider;
    private final UserActionInfo userActionInfo;
    private final VideoCallInfo videoCallInfo;
	/**
	 * Shared SDK instance, obtained in the constructor. cleanUp shuts it down but never clears
	 * this field.
	 */
	private AhoySdk ahoySdk;
    private Activity context;
	/**
	 * Stays null until the SDK init callback succeeds. It is cleared again on the UI thread by
	 * cleanUp, so the camera and torch methods reject calls before and after a live session.
	 */
	private AhoySession ahoySession;
	private MyAhoySessionInterface myAhoySessionInterface;
	private SurfaceViewRenderer localVideoView = null;
	private SurfaceViewRenderer remoteVideoView = null;
	/**
	 * The two sinks are created by the session callbacks and removed from the session in cleanUp
	 * before they are dropped.
	 */
	private VideoSink localVideoSink = null;
	private VideoSink remoteVideoSink = null;

	/**
	 * When audio is enabled, microphone permission is required as well as camera permission. The
	 * flag is also passed to the outgoing session.
	 */
	private boolean mAudioEnabled = true;
	private EglBase eglBase;
    /**
     * Both isFrontFacingCamera and currentFacing start as front-facing. They are only ever changed
     * together by the no-argument switchCamera.
     */
    private boolean isFrontFacingCamera = true;
	private ArrayList<IVideoCallStateChangedListener> stateChangedListeners;
    private List<IHoldTheLineProgressChangedListener> holdTheLineProgressChangedListeners;
    private EVideoCallState videoCallState = EVideoCallState.NEW;
    private HoldTheLineProgress holdTheLineProgress = null;

    private ECameraFacingType currentFacing = ECameraFacingType.FRONT;

	/**
	 * apiUri is only used to set the SDK's URL string and is not stored. Every argument is checked
	 * for null before any SDK setup is done.
	 */
	AhoyVideoCallStateListener(final IWebIdMobileAppSdk mobileAppSdk, final URI apiUri, final String apiKey, final Activity context, final UserActionInfo userActionInfo, final VideoCallInfo videoCallInfo)   {
        if (mobileAppSdk == null)
            throw new AssertNotNullArgumentException("mobileAppSdk");

        if (apiUri == null)
            throw new AssertNotNullArgumentException("apiUri");

		if (apiKey == null)
			throw new AssertNotNullArgumentException("apiKey");

        if (context == null)
            throw new AssertNotNullArgumentException("context");

        if (userActionInfo == null)
            throw new AssertNotNullArgumentException("userActionInfo");

        if (videoCallInfo == null)
            throw new AssertNotNullArgumentException("videoCallInfo");

        this.mobileAppSdk = mobileAppSdk;
        this.userActionInfo = userActionInfo;
        this.videoCallInfo = videoCallInfo;
        this.context = context;

        // The same EGL context is passed to the peer connection factory here and later to both
        // renderers in startCall, so they share one GL context.
        eglBase = EglBase.create();

        AhoyPeerConnectionFactory.init(this.context, eglBase, true);
        ahoySdk = AhoySdk.getSharedInstance(this.context.getApplicationContext());
        ahoySdk.setApiKey(apiKey);
        ahoySdk.setApiUrl(apiUri.toString());
		myAhoySessionInterface = new MyAhoySessionInterface();

        stateChangedListeners = new ArrayList<>();
        holdTheLineProgressChangedListeners = new ArrayList<>();
        appIdentifierProvider = new AndroidAppIdentifierProvider(this.context);
    }

	@Override
    public void addStateChangedListener(IVideoCallStateChangedListener listener) {
        // The contains check makes adding the same listener twice a no-op, so each listener is
        // notified once per change.
        if (!stateChangedListeners.contains(listener))
            stateChangedListeners.add(listener);
    }

    @Override
    public void removeStateChangedListener(IVideoCallStateChangedListener listener) {
        if (stateChangedListeners.contains(listener))
            stateChangedListeners.remove(listener);
    }

    @Override
    public void addHoldTheLineProgressChangedListener(IHoldTheLineProgressChangedListener listener) {
        if (!holdTheLineProgressChangedListeners.contains(listener))
            holdTheLineProgressChangedListeners.add(listener);
    }

    @Override
    public void removeHoldTheLineProgressChangedListener(IHoldTheLineProgressChangedListener listener) {
        if (holdTheLineProgressChangedListeners.contains(listener))
            holdTheLineProgressChangedListeners.remove(listener);
    }

    @Override
	public void startCall(SurfaceViewRenderer localVideoView, SurfaceViewRenderer remoteVideoView) throws CallcenterIsClosedException, VideoCallInfoExpiredException {
        // Only a fresh instance may start a call. The checks run in this order: state,
        // permissions, callcenter open, expiry. Nothing is initialised until all four pass.
        if (videoCallState != EVideoCallState.NEW)
            throw new IllegalStateException("Not in state EVideoCallState.NEW");

        if (!hasPermissions()) {
            final List<String> missingPermissions = getMissingPermissions();
            // The message lists the missing permissions, for example CAMERA alone when audio is
            // enabled and only the microphone is granted.
            throw new SecurityException("Permissions " + missingPermissions.toString() + "not granted");
        }

        // A missing expiration date is treated as the callcenter being closed, and the exception
        // carries the next opening time.
        if (videoCallInfo.getExpirationDate() == null)
			throw new CallcenterIsClosedException(videoCallInfo.getNextCallcenterOpening());

        if (OffsetDateTime.now().isAfter(videoCallInfo.getExpirationDate()))
			throw new VideoCallInfoExpiredException();

        // Both renderers must be initialised with the shared EGL context before the session
        // callbacks start feeding them frames.
        localVideoView.init(eglBase.getEglBaseContext(), null);
        this.localVideoView = localVideoView;

        remoteVideoView.init(eglBase.getEglBaseContext(), null);
		this.remoteVideoView = remoteVideoView;


		TrackEventAsyncTask.trackEvent(mobileAppSdk, userActionInfo, ETrackingEvent.CALL_INITIATED, videoCallInfo.getCallAddress());

		// Initialisation completes asynchronously. Everything below runs in the callback, and
		// startCall itself returns without changing the state.
		ahoySdk.initializeWithCallback(new AhoySdk.AhoySdkInterface()
		{
			@Override
			public void callback(boolean ok, JSONObject result) {
				if (!ok) {
                    try {
                        Log.d(LOGTAG, "init. error: " + result.getString("error"));
                    }
                    catch (JSONException ignored) {
                        Log.d(LOGTAG, "init. error: invalid result");
                    }
					// On init failure the partly prepared resources are released before listeners
					// learn of FAILED_INIT.
					cleanUp();
					setVideoCallState(EVideoCallState.FAILED_INIT);
				}
				else {
					JSONObject callMetaData = new JSONObject();
					// Any exception while building the metadata is swallowed, so the call still
					// starts with whichever keys were filled in before the failure.
					try {
						callMetaData.put(CALL_META_VORGANG, userActionInfo.getActionId());
						callMetaData.put(CALL_META_APP, appIdentifierProvider.getAppIdentifier().getAppName());
						callMetaData.put(CALL_META_OS, appIdentifierProvider.getAppIdentifier().getPlatformName());
						callMetaData.put(CALL_META_DEVICE, appIdentifierProvider.getAppIdentifier().getDeviceName());
					} catch (Exception ignored) {
					}
					ahoySession = AhoySession.createOutgoingSession(
							videoCallInfo.getCallAddress(),
							mAudioEnabled,
							true,
							new JSONObject(),
							callMetaData
					);

					// The interface is attached before startOutgoingSession is posted, so the
					// first session callbacks reach the state machine.
					ahoySession.setSessionInterface(myAhoySessionInterface);

                    ahoySession.setVideoOptions(true, "640x480@30", 3, true);

                    // The session is started on the UI thread. The null check covers a cleanUp
                    // that ran between posting and running this task.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ahoySession != null)
                                ahoySession.startOutgoingSession();
                        }
                    });
				}
			}
		});
	}

    @Override
    public EVideoCallState getState() {
        return videoCallState;
    }

	@Override
	public HoldTheLineProgress getHoldTheLineProgress() {
		return holdTheLineProgress;
	}

	@Override
	public Camera[] getAvailableCameras() {
		List<Camera> listCams = new ArrayList<>();
		// Cameras are only listed while a session exists; the message includes the current state
		// for diagnosis.
		if (ahoySession == null)
			throw new IllegalStateException("getAvailableCameras " + videoCallState);

		JSONArray jsonArray = AhoySdk.getCameras(true);
		for (int i = 0; i < jsonArray.length(); ++i) {
			try {
				JSONObject current = jsonArray.getJSONObject(i);
				// Each JSON entry must provide name, api and facing. Facing is upper-cased to
				// match the enum constants, so "front" becomes FRONT. A malformed entry aborts the
				// whole listing with a RuntimeException.
				Camera newCam = new Camera(current.getString("name"),
										   ECameraApiVersion.valueOf(current.getInt("api")),
										   ECameraFacingType.valueOf(current.getString("facing").toUpperCase()));
				listCams.add(newCam);
			} catch (JSONException je) {
				throw new RuntimeException("Cannot read available camera!");
			}
		}

		return listCams.toArray(new Camera[0]);
	}

	/**
	 * Toggles between front and back. For example, when front-facing with a back camera present,
	 * it picks the first BACK camera, switches without a handler and flips both facing flags at
	 * once, without waiting for the switch to finish. With one camera, or no camera of the
	 * opposite facing, nothing changes.
	 */
	@Override
	public void switchCamera() throws IllegalStateException {
        Camera[] cameras = getAvailableCameras();
		boolean isfront = isFrontFacingCamera;
		if (currentFacing == getFacingType(isfront))	{
			// change to other facing type
			if (getAvailableCameras().length > 1 ) {
				// find the first camera with the opposite facing type
				int i = 0;
				for (i = 0; i < getAvailableCameras().length; ++i) {
					if (cameras[i].getFacingType() == getFacingType(!isfront))
						break;
				}
				// If the loop ran to the end, no camera with the opposite facing was found, and
				// the flags are left unchanged.
				if (i < getAvailableCameras().length) {
					switchCamera(cameras[i], null);
					currentFacing = getFacingType(!isfront);
					isFrontFacingCamera = !isfront;
				}
			}
		}
	}

	private ECameraFacingType getFacingType(boolean front)
	{
		if (front)
			return ECameraFacingType.FRONT;
		return ECameraFacingType.BACK;
	}

	@Override
	public void switchCamera(Camera camera, final CameraSwitchHandler cameraSwitchHandler) {
		if (camera == null)
			throw new AssertNotNullArgumentException("camera");

		if (ahoySession == null)
			throw new IllegalStateException("switchCamera " + videoCallState);

		// The caller's handler is wrapped into the WebRTC switch handler, so results and errors
		// are passed through unchanged.
		if (cameraSwitchHandler == null)
			ahoySession.switchCamera(camera.getDeviceName());
		else
			ahoySession.switchCamera(camera.getDeviceName(), new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    cameraSwitchHandler.onCameraSwitchDone(isFrontCamera);
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    cameraSwitchHandler.onCameraSwitchError(errorDescription);
                }
            });
	}

	@Override
	public void setTorchMode(boolean enabled) throws IllegalStateException, UnsupportedOperationException
	{
		if (ahoySession == null)
			throw new IllegalStateException("setTorchMode " + videoCallState);

		ahoySession.setTorchMode(enabled);
	}

	@Override
	public void hangUp() throws IllegalStateException
	{
		Log.d(LOGTAG, "hangUp called ahoySession:" + (ahoySession == null ? "null" : "not null"));
		logWhoCalledMe();

        // Without a session there is nothing to end, so no tracking or state change happens; this
        // also covers repeated calls after cleanUp.
        if (ahoySession == null)
            return;

        // These states already describe why the call ended, so only the interruption is tracked
        // and resources are released; the state is kept. sessionDidGetTerminated arrives here
        // after setting HUNG_UP_BY_AGENT.
        if (videoCallState == EVideoCallState.HUNG_UP_BY_AGENT
                || videoCallState == EVideoCallState.FAILED_CALL_ADDRESS_NOT_FOUND
                || videoCallState == EVideoCallState.FAILED_HOLD_THE_LINE_TIMEOUT_REACHED
                || videoCallState == EVideoCallState.FAILED_INTERNAL_ERROR
                || videoCallState == EVideoCallState.FAILED_UNKNOWN_ERROR) {
            // Agent hat aufgelegt oder anderer  Fehler !
            TrackEventAsyncTask.trackEvent(mobileAppSdk, userActionInfo, ETrackingEvent.CALL_INTERRUPTED, videoCallInfo.getCallAddress());
            cleanUp();
            return;
        }

		// From here on the session is actively hung up. Afterwards the state decides whether the
		// end is reported as the agent's side or as the user's.
		internalHangUp();

        // Reached from sessionDidDisconnectMediaLayer: a lost media connection is tracked as
        // interrupted and reported to listeners as HUNG_UP_BY_AGENT.
        if (videoCallState == EVideoCallState.CALL_DISCONNECTED) {
			// Verbindungsfehler
			TrackEventAsyncTask.trackEvent(mobileAppSdk, userActionInfo, ETrackingEvent.CALL_INTERRUPTED, videoCallInfo.getCallAddress());
			setVideoCallState(EVideoCallState.HUNG_UP_BY_AGENT);
		}
        else {
       		TrackEventAsyncTask.trackEvent(mobileAppSdk, userActionInfo, ETrackingEvent.CALL_HANG_UP_BY_USER, videoCallInfo.getCallAddress());
            setVideoCallState(EVideoCallState.HUNG_UP_BY_USER);
        }
	}

    /**
     * Sends the hangup to the remote side first, then releases local resources through cleanUp.
     */
    private void internalHangUp() {
        Log.d(LOGTAG, "internalHangUp called ahoySession:" + (ahoySession == null ? "null" : "not null"));

        if (ahoySession != null)
            ahoySession.hangup();

        cleanUp();
    }

	private boolean hasPermissions() {
		if (mAudioEnabled) {
			return hasMicPermission() && hasCamPermission();
		} else {
			return hasCamPermission();
		}
	}

	/**
	 * Releases in order: the sinks are detached from the session, then the views and the EGL
	 * context are released. Each field is nulled so a second call skips what is already gone.
	 */
	private void cleanUp() {
        Log.d(LOGTAG, "cleanUp called");
        logWhoCalledMe();

		if (localVideoSink != null) {
			ahoySession.removeLocalVideoSink(localVideoSink);
			localVideoSink = null;
		}

		if(remoteVideoSink != null) {
			ahoySession.removeRemoteVideoSink(remoteVideoSink);
			remoteVideoSink = null;
		}

		if (localVideoView != null) {
			localVideoView.release();
			localVideoView = null;
		}

		if (remoteVideoView != null) {
			remoteVideoView.release();
			remoteVideoView = null;
		}

		if (eglBase != null) {
			eglBase.release();
			eglBase = null;
		}

        // The session and SDK are shut down on the UI thread. The session interface is detached
        // first so no further callbacks change the state during shutdown.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ahoySession != null) {
                    ahoySession.setSessionInterface(null);
                    ahoySession.shutdown();
                    ahoySession = null;
                }

                if (ahoySdk != null) {
                    ahoySdk.shutdown();
                }
            }
        });
	}

    /**
     * Setting the current state again is ignored, so repeated callbacks such as
     * sessionIsProgressing notify listeners only once.
     */
    private void setVideoCallState(EVideoCallState newVideoCallState) {
        if (newVideoCallState == videoCallState)
            return;

        EVideoCallState oldVideoCallState = videoCallState;
        // The field is updated before listeners run, so getState inside a listener already returns
        // the new state.
        videoCallState = newVideoCallState;

        // A listener that throws stops the notification of the listeners after it; the exception
        // is only logged.
        try {
            for(IVideoCallStateChangedListener listener : stateChangedListeners) {
                listener.stateChanged(newVideoCallState, oldVideoCallState);
            }
        }
        catch (Exception ignored) {
            Log.e(LOGTAG, "setVideoCallState old="+oldVideoCallState+" new="+newVideoCallState);
        }
	}

    /**
     * Parses position and averageWaiting from the JSON. A null JSON or a missing key yields a null
     * progress.
     */
    private void setHoldTheLineProgress(JSONObject progressJSON) {
        HoldTheLineProgress newProgress = null;

        if (progressJSON != null) {
            try {
                int position = progressJSON.getInt("position");
                int averageWaiting = progressJSON.getInt("averageWaiting");
                newProgress = new HoldTheLineProgress(averageWaiting, position);
            }
            catch(JSONException ex) {
                Log.e(LOGTAG, "setHoldTheLineProgress cannot read progress JSON: " + ex.getMessage());
            }
        }

        // No notification is sent when both values are null, or when the old and new values are
        // equal.
        if (holdTheLineProgress == null && newProgress == null)
            return;

        if (newProgress != null && newProgress.equals(holdTheLineProgress))
            return;

        if (holdTheLineProgress != null && holdTheLineProgress.equals(newProgress))
            return;

        HoldTheLineProgress oldProgress = holdTheLineProgress;

        // A null new progress is passed to listeners but does not replace the stored value. For
        // example, with {"position":2,"averageWaiting":90} replacing position 3, listeners get the
        // new and old values and the stored value becomes the new one.
        if (newProgress != null)
            holdTheLineProgress = newProgress;

        try {
            for (IHoldTheLineProgressChangedListener listener : holdTheLineProgressChangedListeners) {
                listener.progressChanged(newProgress, oldProgress);
            }
        }
        catch (Exception ignored) {
            Log.e(LOGTAG, "setHoldTheLineProgress old="+oldProgress+" new= "+newProgress);
        }
	}

	/**
	 * Builds the list in the same way hasPermissions decides: camera is always checked, the
	 * microphone only when audio is enabled.
	 */
	private List<String> getMissingPermissions()
	{
		List<String> missingPermissions = new ArrayList<>();
		if (!hasCamPermission())
			missingPermissions.add(Manifest.permission.CAMERA);
		if (mAudioEnabled && !hasMicPermission())
			missingPermissions.add(Manifest.permission.RECORD_AUDIO);

        return missingPermissions;
	}

	private boolean hasMicPermission()
	{
		return (PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PermissionChecker.PERMISSION_GRANTED);
	}

	private boolean hasCamPermission()
	{
		return (PermissionChecker.checkSelfPermission(context, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED);
	}

	/**
	 * Logs a single frame of the current thread's stack to show which path triggered hangUp or
	 * cleanUp.
	 */
	private void logWhoCalledMe()
    {
        Log.d(LOGTAG, "wcm: " + Thread.currentThread().getStackTrace()[4].toString());
    }

	/**
	 * Receives the session events and maps them onto call states. Some callbacks also end the call
	 * through hangUp or internalHangUp.
	 */
	private class MyAhoySessionInterface implements AhoySessionInterface {

		@Override
		public void sessionDidNotGetLocalMediaStream(AhoySession session, Exception exception) {
			Log.d(LOGTAG, "sessionDidNotGetLocalMediaStream");
            setVideoCallState(EVideoCallState.FAILED_UNKNOWN_ERROR);
        }

		@Override
		public void sessionDidGetLocalMediaStream(AhoySession session, MediaStream localMediaStream) {
			Log.d(LOGTAG, "sessionDidGetLocalMediaStream");

			// The sink forwards frames to the local view only while it is set, since cleanUp nulls
			// the view and the sink may still be called during teardown.
			localVideoSink = new VideoSink() {
				@Override
				public void onFrame(VideoFrame frame) {
					if (localVideoView != null)
						localVideoView.onFrame(frame);
				}
			};

			if (localVideoSink != null)
				session.addLocalVideoSink(localVideoSink);

            // The local stream is reported once its sink is attached, so listeners can expect the
            // preview to begin receiving frames.
            setVideoCallState(EVideoCallState.MEDIA_STREAM_LOCAL_CREATED);
		}

		@Override
		public void sessionDidFail(AhoySession session) {
			Log.d(LOGTAG, "sessionDidFail");
            setVideoCallState(EVideoCallState.FAILED_UNKNOWN_ERROR);
        }

		@Override
		public void sessionDidGetRemoteMediaStream(AhoySession session, MediaStream remoteMediaStream) {
			Log.d(LOGTAG, "sessionDidGetRemoteMediaStream");

			remoteVideoSink = new VideoSink() {
				@Override
				public void onFrame(VideoFrame frame) {
					if (remoteVideoView != null)
						remoteVideoView.onFrame(frame);
				}
			};

			if (remoteVideoSink != null)
				session.addRemoteVideoSink(remoteVideoSink);

            // The speakerphone is switched on from the UI thread once remote media arrives.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AhoySdk.getSharedInstance(context).setSpeakerPhoneOn(true);
                }
            });

            setVideoCallState(EVideoCallState.MEDIA_STREAM_REMOTE_CREATED);
		}

		@Override
		public void sessionDidGetRejected(AhoySession session, String reason) {
            // A null reason is replaced because a switch on a null String throws
            // NullPointerException; "null" then falls to the default branch.
            if (reason == null)
                reason = "null";

			Log.d(LOGTAG, "sessionDidGetRejected reason:" + reason);
            // The session is torn down before the failure state is set, so listeners see the final
            // state after hangup has started.
            internalHangUp();

            // Known reasons map to specific failures: "unavailable" becomes the hold-the-line
            // timeout, "not_found" a missing call address, "internal_error" an internal error.
            // Anything else is an unknown error.
            switch (reason) {
                case "unavailable": {
                    setVideoCallState(EVideoCallState.FAILED_HOLD_THE_LINE_TIMEOUT_REACHED);
                     break;
                }
                case "not_found": {
                    setVideoCallState(EVideoCallState.FAILED_CALL_ADDRESS_NOT_FOUND);
                    break;
                }
                case "internal_error": {
                    setVideoCallState(EVideoCallState.FAILED_INTERNAL_ERROR);
                    break;
                }
                default: {
                    setVideoCallState(EVideoCallState.FAILED_UNKNOWN_ERROR);
                    break;
                }
            }
		}

		@Override
		public void sessionDidGetAnswered(AhoySession session, JSONObject json) {
			Log.d(LOGTAG, "sessionDidGetAnswered peer:" + (json == null ? "null" : json.toString()));
            setVideoCallState(EVideoCallState.CALL_GET_ANSWERED);
        }

		@Override
		public void sessionDidChangeRemoteMediaStatus(AhoySession session, boolean remoteAudioActive, boolean remoteVideoActive) {
            Log.d(LOGTAG, String.format("Remote media elements active: Audio: %s Video: %s", String.valueOf(remoteAudioActive), String.valueOf(remoteVideoActive)));
		}

		@Override
		public void sessionIsProgressing(AhoySession session, JSONObject progress) {
			Log.d(LOGTAG, "sessionIsProgressing progress: " + (progress == null ? "null" : progress.toString()));
            // Repeated progress events keep the state at IN_QUEUE without further notifications;
            // only queue position changes reach the progress listeners.
            setVideoCallState(EVideoCallState.IN_QUEUE);
            setHoldTheLineProgress(progress);
        }

        @Override
		public void sessionDidGetTerminated(AhoySession session) {
            Log.d(LOGTAG, "sessionDidGetTerminated");
            // The state is set before hangUp so that hangUp takes its terminal-state branch,
            // tracking an interruption and cleaning up without overwriting HUNG_UP_BY_AGENT.
            setVideoCallState(EVideoCallState.HUNG_UP_BY_AGENT);
            hangUp();
        }

		/**
		 * Cancel, handled-elsewhere, acknowledge and confirm events are only logged and do not
		 * change the state.
		 */
		@Override
		public void sessionDidGetCanceled(AhoySession session) {
			Log.d(LOGTAG, "sessionDidGetCanceled");
        }

		@Override
		public void sessionDidGetHandledElsewhere(AhoySession session) {
			Log.d(LOGTAG, "sessionDidGetHandledElsewhere");
        }

		@Override
		public void sessionDidGetAcknowledged(AhoySession session) {
			Log.d(LOGTAG, "sessionDidGetAcknowledged");
		}

        public void sessionDidGetConfirmed(AhoySession session) {
            Log.d(LOGTAG, "sessionDidGetConfirmed");
        }

		@Override
		public void sessionDidEstablishMediaLayer(AhoySession session) {
			Log.d(LOGTAG, "sessionDidEstablishMediaLayer");
            // An established media layer is the point at which the user is in the call with the
            // agent.
            setVideoCallState(EVideoCallState.IN_CALL_WITH_AGENT);
        }

		@Override
		public void sessionDidFailToEstablishMediaLayer(AhoySession session) {
			Log.d(LOGTAG, "sessionDidFailToEstablishMediaLayer");
            setVideoCallState(EVideoCallState.FAILED_UNKNOWN_ERROR);
        }

		@Override
		public void sessionDidDisconnectMediaLayer(AhoySession session) {
            Log.d(LOGTAG, "sessionDidDisconnectMediaLayer");
            // CALL_DISCONNECTED is set first, so hangUp hangs up the session, tracks an
            // interruption and reports HUNG_UP_BY_AGENT.
            setVideoCallState(EVideoCallState.CALL_DISCONNECTED);
            hangUp();
        }
	}
}
