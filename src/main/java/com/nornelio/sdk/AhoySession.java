/*
 * Runs one WebRTC call with a single remote address: it builds a peer connection and local media,
 * trades SDP offers and answers plus ICE candidates as JSON messages through the api manager, and
 * reports progress to a session interface. An outgoing call goes startOutgoingSession,
 * onCreateSuccess, onSetSuccess, then gathering completion or a timeout sends the offer; an answer
 * later arrives through isRinging, isProgressing or didGetAnswered, and onSetSuccess applies its
 * candidates and confirms. An incoming call goes createIncomingSessionFromSessionOffer, then
 * startIncomingSession, then onSetSuccess, createAnswer and onSetSuccess again, which sends the
 * answer. Peer-connection state and the candidate lists are touched from tasks queued on one
 * LooperExecutor. destroyPeerConnection queues the teardown, and destroy releases focus, the wake
 * lock and the executor.
 */
package com.nornelio.sdk;

import android.content.Context;
import android.os.PowerManager;

import com.nornelio.sdk.util.LooperExecutor;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * The session is its own peer-connection observer and its own SDP observer. Every create or set
 * result therefore lands in onCreateSuccess, onSetSuccess, onCreateFailure or onSetFailure, and
 * those methods tell the cases apart by isOutgoing and by which descriptions are already set.
 */
public class AhoySession implements
        PeerConnection.Observer,
        SdpObserver {
    /**
     * Every callback checks this for null. destroy clears it, so events that arrive after destroy
     * reach no listener.
     */
    private AhoySessionInterface sessionInterface;

    /**
     * Outgoing sessions get a fresh random UUID in startOutgoingSession, and incoming ones copy
     * the offer's "uuid". Every signaling message carries it, and removeSessionByUuid uses it to
     * drop the session from the api manager.
     */
    protected String uuid;

    private AhoySdkPreferences sdkPreferences;

    /**
     * The destination of every sendMessageRequest and sendSessionReject. peerSubAddress records
     * which address actually answered.
     */
    private String peerAddress;

    /**
     * Candidates from the remote answer, applied by the outgoing branch of onSetSuccess. It is
     * reset to an empty array whenever a remote description is set and can be null when an answer
     * carried none.
     */
    private JSONArray remoteCandidates;
    /**
     * Filled by onIceCandidate, sent with the offer or answer, then replaced by a new empty array.
     * SIP calls set it to null so their offer or answer goes out without a candidates key.
     */
    private JSONArray localCandidates;
    /**
     * Peer-connection work is queued here. destroy sets it to null, and most public entry points
     * and callbacks return early once it is null.
     */
    private LooperExecutor executor;
    private PeerConnection peerConnection;
    /**
     * Whether localDescription and remoteDescription are null decides which branch onSetSuccess
     * takes. Both hold SDP already rewritten by processSdp with videoBitrate.
     */
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    /**
     * Set by startOutgoingSession and cleared by createIncomingSessionFromSessionOffer. It selects
     * the offer or answer role in onCreateSuccess, onSetSuccess, onIceGatheringChange and hangup.
     */
    private boolean isOutgoing;

    // This is set whenever we send a session offer/answer.  Used to prevent us from sending offer/answer
    // for the same session twice (or more).
    private boolean hasOfferBeenSent = false;
    private boolean hasAnswerBeenSent = false;

    /**
     * True after a start method or createIncomingSessionFromSessionOffer and false after hangup.
     * Most callbacks return early while it is false, so a hung-up session stops reacting to
     * peer-connection events.
     */
    private boolean isAlive;
    /**
     * Set by an accepted answer (didGetAnswered) or by a received confirm (didGetConfirmed).
     * hangup uses it to choose between terminate and cancel or reject, and outgoing onSetSuccess
     * sends a confirm only when it is true.
     */
    private boolean isConnected;
    /**
     * Remembers whether ICE reached CONNECTED, so onIceConnectionChange raises each media-layer
     * event once per transition instead of once per state report.
     */
    private boolean isMediaLayerConnected;

    /**
     * callingParty goes out as "from" in the offer, calledParty is filled only from the SIP block
     * of an incoming offer, and metaData goes out as "data".
     */
    private JSONObject callingParty;
    private JSONObject calledParty;
    private JSONObject metaData;

    /**
     * Starts at 500 and is replaced by the preferences value in the constructor and by the
     * five-argument setVideoOptions. It is passed to processSdp for every description this class
     * builds.
     */
    private int videoBitrate = 500;


    /**
     * Created only when video is enabled, so audio-only sessions leave it null and the camera
     * methods do nothing for them.
     */
    private VideoCapturer videoCapturer;
    private AhoyLocalMedia localMedia;
    private MediaStream localMediaStream;
    private MediaStream remoteMediaStream;
    private boolean isUsingFrontCamera;
    private boolean isAudioEnabled;
    private boolean isVideoEnabled;
    private boolean isNoiseReductionEnabled;
    /**
     * setVideoOptions stores the same focus mode in both fields, so switchCamera skips re-applying
     * the focus after that.
     */
    private int focusModeFrontCamera;
    private int focusModeBackCamera;

    /**
     * Filled by setVideoOptions and read by createLocalMedia in the start methods. If
     * setVideoOptions was never called they keep Java's default of 0.
     */
    private int width;
    private int height;
    private int framerate;

    private AhoyApiManager apiManager;

    /**
     * Set for incoming offers that contained a "sip" object. Read only through isSipCall().
     */
    protected boolean isSipCall = false;

    /**
     * On an outgoing call this is the first address that answered, and answers from other
     * addresses are ignored afterwards. An incoming session sets it to the offer's address.
     * sendSessionConfirm sends it back.
     */
    private String peerSubAddress;

    /**
     * When non-null it is put into the offer and makes isSipCall() true.
     */
    private JSONObject sip;

    /**
     * The pending fallback that sends the offer or answer if ICE gathering has not completed
     * within the scheduled delay. It is cancelled and cleared by gathering completion and by
     * destroyPeerConnection.
     */
    private Runnable iceGatheringTimeout;

    /**
     * A partial wake lock acquired by the start methods and released in destroy. It stays null
     * when there is no api manager, no static context or no power service.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * The executor is started here, before any call begins, and only destroy stops it. The wake
     * lock is created but not acquired until a start method runs.
     */
    public AhoySession(String address, boolean isAudioEnabled, boolean isVideoEnabled, JSONObject callingParty, JSONObject metaData) {
        apiManager = AhoyApiManager.getSharedInstance();
        peerAddress = address;
        this.isAudioEnabled = isAudioEnabled;
        this.isVideoEnabled = isVideoEnabled;
        this.callingParty = callingParty;
        this.calledParty = new JSONObject();
        this.metaData = metaData;
        isConnected = false;
        isAlive = false;
        isMediaLayerConnected = false;
        executor = new LooperExecutor();
        executor.requestStart();

        if (apiManager != null && AhoyApiManager.staticContext != null) {
            PowerManager powerManager = (PowerManager) AhoyApiManager.staticContext.getSystemService(Context.POWER_SERVICE);
            if (powerManager != null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.nornelio.ahoysdk:AhoySessionWakeLock");
            }
        }

        // A preferences value overrides the default of 500. A later five-argument setVideoOptions
        // call overrides both.
        sdkPreferences = AhoySdkPreferences.getSharedInstance();
        if (sdkPreferences != null) {
            videoBitrate = sdkPreferences.getVideoBitrate();
        }
    }

    public void setSessionInterface(AhoySessionInterface sessionInterface) {
        this.sessionInterface = sessionInterface;
    }

    /**
     * Must run before a start method, because createLocalMedia reads width, height and framerate.
     * For "1280x720@30", split("x") gives ["1280","720@30"] so width is 1280, and
     * "720@30".split("@") gives height 720 and framerate 30. A string without both separators, or
     * with non-numeric parts, throws ArrayIndexOutOfBoundsException or NumberFormatException.
     */
    public void setVideoOptions(boolean isUsingFrontCamera, String videoSize, int focusMode, boolean isNoiseReductionEnabled) {
        this.isUsingFrontCamera = isUsingFrontCamera;
        this.isNoiseReductionEnabled = isNoiseReductionEnabled;
        this.focusModeFrontCamera = focusMode;
        this.focusModeBackCamera = focusMode;

        // videoSize has the form "<width>x<height>@<framerate>"
        String[] firstSplit = videoSize.split("x");
        this.width = Integer.parseInt(firstSplit[0]);
        String[] secondSplit = firstSplit[1].split("@");
        this.height = Integer.parseInt(secondSplit[0]);
        this.framerate = Integer.parseInt(secondSplit[1]);

        AhoyLogger.i("AhoySession.setVideoOptions: " + this.width + "x" + this.height + "@" + this.framerate + " " + focusMode);
    }

    /**
     * The bitrate is stored first and then the four-argument overload parses the size.
     * Descriptions already built, such as the offer stored by
     * createIncomingSessionFromSessionOffer, keep the bitrate that applied when they were built.
     */
    public void setVideoOptions(boolean isUsingFrontCamera, String videoSize, int videoBitrate, int focusMode, boolean isNoiseReductionEnabled) {
        this.videoBitrate = videoBitrate;
        setVideoOptions(isUsingFrontCamera, videoSize, focusMode, isNoiseReductionEnabled);
    }

    /**
     * A session counts as SIP if it was flagged from an incoming offer or has a sip object. For
     * SIP, onSetSuccess sends the offer or answer at once instead of waiting for ICE gathering.
     */
    public boolean isSipCall() {
        return this.isSipCall || this.sip != null;
    }

    /**
     * Expects remoteDescription to hold the offer stored by createIncomingSessionFromSessionOffer.
     * Setting it starts the chain onSetSuccess, createAnswer, onCreateSuccess and onSetSuccess,
     * which ends in sendSessionAnswer.
     */
    public void startIncomingSession() {
        AhoyLogger.d("startIncomingSession");

        AhoySdk sdkInstance = AhoySdk.getSharedInstance(null);
        sdkInstance.requestAudioFocus(this.isVideoEnabled);

        this.isAlive = true;

        // The isHeld check keeps a second start from acquiring the lock twice, since destroy
        // releases it only once.
        if (this.wakeLock != null && !this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
        }

        // The list exists before the peer connection does, so candidates reported by
        // onIceCandidate have somewhere to go.
        localCandidates = new JSONArray();
        Exception caughtException = null;
        try {
            JSONObject turnConfig = apiManager.getTurnConfig();

            peerConnection = AhoyPeerConnectionFactory.getSharedInstance().createPeerConnection(this, turnConfig);
            if (isVideoEnabled) {
                videoCapturer = AhoyPeerConnectionFactory.getSharedInstance().createVideoCapturer(this.isUsingFrontCamera, true);
            }
            localMedia = AhoyPeerConnectionFactory.getSharedInstance().createLocalMedia(isAudioEnabled, videoCapturer,
                    this.width, this.height, this.framerate, this.isNoiseReductionEnabled);
            localMediaStream = localMedia.mediaStream;
            peerConnection.addStream(localMediaStream);

            // The offer is applied on the executor after addStream, so the local stream is already
            // on the connection when the answer is created. The null check skips negotiation when
            // there is no stored offer.
            if (remoteDescription != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        remoteCandidates = new JSONArray();
                        if (peerConnection != null) {
                            peerConnection.setRemoteDescription(AhoySession.this, remoteDescription);
                        }
                    }
                });
            }

            // The listener gets the local stream before negotiation has finished, so it can show a
            // preview at once.
            if (this.sessionInterface != null) {
                this.sessionInterface.sessionDidGetLocalMediaStream(this, localMediaStream);
            }
        } catch (Exception e) {
            caughtException = e;
            AhoyLogger.e("AhoySession.startIncomingSession: " + e.toString());
            e.printStackTrace();
        }

        // If we fail to get audio/video stream...
        if ((this.isVideoEnabled && videoCapturer == null) || localMedia == null) {
            if (sessionInterface != null) {
                sessionInterface.sessionDidNotGetLocalMediaStream(this, caughtException);
            }
        }
    }

    /**
     * Each call makes a new uuid. createOffer reports back through onCreateSuccess, which sets the
     * local offer, and onSetSuccess then decides when the offer is sent.
     */
    public void startOutgoingSession() {
        AhoySdk sdkInstance = AhoySdk.getSharedInstance(null);
        sdkInstance.requestAudioFocus(this.isVideoEnabled);

        this.isOutgoing = true;
        this.isAlive = true;

        if (this.wakeLock != null) {
            this.wakeLock.acquire();
        }

        uuid = UUID.randomUUID().toString();
        localCandidates = new JSONArray();

        Exception caughtException = null;
        try {
            JSONObject turnConfig = apiManager.getTurnConfig();

            peerConnection = AhoyPeerConnectionFactory.getSharedInstance().createPeerConnection(this, turnConfig);
            if (isVideoEnabled) {
                videoCapturer = AhoyPeerConnectionFactory.getSharedInstance().createVideoCapturer(this.isUsingFrontCamera, true);
            }
            localMedia = AhoyPeerConnectionFactory.getSharedInstance().createLocalMedia(isAudioEnabled, videoCapturer,
                    this.width, this.height, this.framerate, this.isNoiseReductionEnabled);
            localMediaStream = localMedia.mediaStream;
            peerConnection.addStream(localMediaStream);
            peerConnection.createOffer(this, new MediaConstraints());

            if (this.sessionInterface != null) {
                this.sessionInterface.sessionDidGetLocalMediaStream(this, localMediaStream);
            }
        } catch (Exception e) {
            caughtException = e;
            AhoyLogger.e("AhoySession.startOutgoingSession: " + e.toString());
            e.printStackTrace();
        }

        // If we fail to get audio/video stream...
        if ((this.isVideoEnabled && videoCapturer == null) || localMedia == null) {
            if (sessionInterface != null) {
                sessionInterface.sessionDidNotGetLocalMediaStream(this, caughtException);
            }
        }
    }

    /**
     * Does nothing unless a peer connection exists when it is called. Otherwise it queues a task
     * that cancels the gathering timeout, stops and disposes the capturer and closes the
     * connection. The fields are nulled after the catch, so they are cleared even if closing
     * throws.
     */
    private void destroyPeerConnection() {
        if (peerConnection != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (iceGatheringTimeout != null && executor != null) {
                            executor.cancel(iceGatheringTimeout);
                        }
                        iceGatheringTimeout = null;
                        if (videoCapturer != null) {
                            videoCapturer.stopCapture();
                            videoCapturer.dispose();
                        }
                        if (peerConnection != null) {
                            peerConnection.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (localMedia != null) {
                        localMedia.videoTrack = null;
                        localMedia.audioSource = null;
                        localMedia.videoSource = null;
                        localMedia = null;
                    }
                    videoCapturer = null;
                    peerConnection = null;
                    localDescription = null;
                    remoteDescription = null;
                    localCandidates = null;
                }
            });
        }
    }


    /**
     * Releases audio focus, the listener, the wake lock and the executor, but does not close the
     * peer connection. Callers that need both queue destroyPeerConnection first, as onSetFailure
     * does.
     */
    protected void destroy() {
        AhoySdk sdkInstance = AhoySdk.getSharedInstance(null);
        sdkInstance.abandonAudioFocus();

        this.sessionInterface = null;

        if (this.wakeLock != null) {
            // release (assumes there's only one reference)
            if (this.wakeLock.isHeld()) {
                this.wakeLock.release();
            }
            this.wakeLock = null;
        }

        if (this.executor != null) {
            this.executor.requestStop();
            this.executor = null;
        }
    }

    /**
     * Only calls destroy: it sends no signaling message and does not close the peer connection.
     */
    public void shutdown() {
        destroy();
    }

    /**
     * The message depends on the state. A connected call sends terminate, an unconnected outgoing
     * call sends cancel, and an unconnected incoming call is rejected with "busy" and the user
     * notification kept. Clearing isAlive first makes a second call return early, and destroy is
     * not called, so the executor keeps running.
     */
    public void hangup() {
        AhoyLogger.i("AhoySession.hangup(): isAlive " + this.isAlive + " executor " + this.executor + " isConnected " + this.isConnected);
        if (this.isAlive == false || this.executor == null) {
            return;
        }
        this.isAlive = false;

        if (isConnected) {
            sendSessionTerminate();
        } else {
            if (isOutgoing) {
                sendSessionCancel();
            } else {
                sendSessionReject("busy", false);
            }
        }

        destroyPeerConnection();
    }


    /**
     * Forwards the reason and the notification flag to the api manager, addressed to peerAddress
     * with this session's uuid.
     */
    protected void sendSessionReject(String reason, boolean suppressUserNotification) {
        apiManager.sendSessionReject(peerAddress, uuid, reason, suppressUserNotification);
    }

    /**
     * Tells the listener the call was acknowledged. A non-null sdp is an early answer; it is
     * stored as an ANSWER and set on the connection unless a remote description already exists. If
     * didGetAnswered arrives later, it finds remoteDescription set and only supplies the
     * candidates and triggers the confirm.
     */
    protected void isRinging(final String sdp) {
        if (sessionInterface != null) {
            sessionInterface.sessionDidGetAcknowledged(this);
        }

        if (sdp != null) {
            if (remoteDescription != null) {
                AhoyLogger.i("AhoySession.isRinging: ignoring duplicate sdp");
                return;
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteDescription = new SessionDescription(SessionDescription.Type.ANSWER, AhoyPeerConnectionFactory.processSdp(sdp, videoBitrate));
                    // Starts with an empty list, so the onSetSuccess that follows this set applies
                    // no candidates and, with isConnected still false, sends no confirm.
                    remoteCandidates = new JSONArray();
                    if (peerConnection != null) {
                        peerConnection.setRemoteDescription(AhoySession.this, remoteDescription);
                    }
                }
            });
        }
    }

    protected void isRinging() {
        this.isRinging(null);
    }

    /**
     * Follows the same early-answer path as isRinging, but reports sessionIsProgressing with the
     * given calling party.
     */
    protected void isProgressing(final JSONObject callingParty, final String sdp) {
        if (sessionInterface != null) {
            sessionInterface.sessionIsProgressing(this, callingParty);
        }

        if (sdp != null) {
            if (remoteDescription != null) {
                AhoyLogger.i("AhoySession.isProgressing: ignoring duplicate sdp");
                return;
            }

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    remoteDescription = new SessionDescription(SessionDescription.Type.ANSWER, AhoyPeerConnectionFactory.processSdp(sdp, videoBitrate));
                    remoteCandidates = new JSONArray();
                    if (peerConnection != null) {
                        peerConnection.setRemoteDescription(AhoySession.this, remoteDescription);
                    }
                }
            });
        }
    }

    /**
     * Queues the peer-connection teardown first, then tells the listener the reason.
     */
    protected void didGetRejected(String reason) {
        destroyPeerConnection();

        if (sessionInterface != null) {
            sessionInterface.sessionDidGetRejected(this, reason);
        }
    }

    /**
     * Asks the api manager to drop the session by uuid before the listener is told.
     */
    protected void didGetCanceled() {
        apiManager.removeSessionByUuid(uuid);

        if (sessionInterface != null) {
            sessionInterface.sessionDidGetCanceled(this);
        }
    }

    protected void didGetHandledElsewhere() {
        apiManager.removeSessionByUuid(uuid);

        if (sessionInterface != null) {
            sessionInterface.sessionDidGetHandledElsewhere(this);
        }
    }

    /**
     * Handles forked answers by letting the first address win. For example, with peerSubAddress
     * null, an answer from A is accepted and A is stored. A later answer from B is ignored, while
     * a repeat from A (compared case-insensitively) is processed again. isConnected is set before
     * the description is applied, so the resulting onSetSuccess sends the confirm.
     */
    protected void didGetAnswered(final String address, final String sdp, final JSONArray candidates) {

        AhoyLogger.i("AhoySession.didGetAnswered: address: " + address + " peerSubAddress: " + this.peerSubAddress);

        if (peerSubAddress != null && !peerSubAddress.equalsIgnoreCase(address)) {
            AhoyLogger.i("AhoySession.didGetAnswered: ignoring duplicate answer from " + address);
            return;
        }

        AhoyLogger.i("AhoySession.didGetAnswered: " + address);

        isConnected = true;
        if (sessionInterface != null) {
            // The answered callback gets null in place of party details.
            sessionInterface.sessionDidGetAnswered(this, null);
        }

        peerSubAddress = address;

        if (sdp != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (remoteDescription != null) {
                        // An early answer was already applied, so only the candidates and the
                        // confirm remain.
                        remoteCandidates = candidates;
                        onSetSuccess();
                        return;
                    }
                    remoteDescription = new SessionDescription(SessionDescription.Type.ANSWER, AhoyPeerConnectionFactory.processSdp(sdp, videoBitrate));
                    AhoyLogger.i("AhoySession.didGetAnswered: sdp: " + remoteDescription.description);
                    remoteCandidates = candidates; // Candidates may be null
                    if (peerConnection != null) {
                        peerConnection.setRemoteDescription(AhoySession.this, remoteDescription);
                    }
                }
            });
        }
    }

    /**
     * Drops the session from the api manager, queues the teardown and then notifies the listener.
     */
    protected void didGetTerminated() {
        apiManager.removeSessionByUuid(uuid);


        destroyPeerConnection();

        if (sessionInterface != null) {
            sessionInterface.sessionDidGetTerminated(this);
        }
    }

    /**
     * On the answering side this makes a later hangup send terminate instead of a "busy" reject.
     */
    protected void didGetConfirmed() {
        isConnected = true;
    }

    protected void didGetMediaStatus(boolean isAudioEnabled, boolean isVideoEnabled) {
        if (sessionInterface != null) {
            sessionInterface.sessionDidChangeRemoteMediaStatus(this, isAudioEnabled, isVideoEnabled);
        }
    }

    /**
     * Adds a trickled remote candidate. The JSON must hold "sdpMid", "sdpMLineIndex" and
     * "candidate", the same keys onIceCandidate writes. A malformed candidate throws inside the
     * try and is dropped silently. Nothing happens after hangup or destroy.
     */
    protected void didReceiveIceCandidate(final JSONObject candidate) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnection != null) {
                    try {
                        IceCandidate iceCandidate = new IceCandidate(
                                candidate.getString("sdpMid"),
                                candidate.getInt("sdpMLineIndex"),
                                candidate.getString("candidate"));
                        if (peerConnection != null) {
                            AhoyLogger.i("AhoySession.onSetSuccess: adding IceCandidate "+candidate.toString());
                            peerConnection.addIceCandidate(iceCandidate);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Works only when the capturer is a CameraVideoCapturer; otherwise the handler is never
     * called. The device id is passed through unchanged, null included for the shorter overloads.
     * On success the front or back flag is updated before the caller's handler runs, so the
     * handler sees the new state.
     */
    public void switchCamera(final String cameraDeviceId, final CameraVideoCapturer.CameraSwitchHandler handler) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && videoCapturer instanceof CameraVideoCapturer) {
                    ((CameraVideoCapturer)videoCapturer).switchCamera(cameraDeviceId, new CameraVideoCapturer.CameraSwitchHandler() {
                        @Override
                        public void onCameraSwitchDone(boolean isFrontCamera) {
                            AhoySession.this.isUsingFrontCamera = isFrontCamera;
                            // Only adjust focus mode if front and back focus modes are different
                            if (AhoySession.this.focusModeFrontCamera != AhoySession.this.focusModeBackCamera) {
                                if (AhoySession.this.isUsingFrontCamera) {
                                    ((CameraVideoCapturer) videoCapturer).setFocusMode(AhoySession.this.focusModeFrontCamera, null);
                                } else {
                                    ((CameraVideoCapturer) videoCapturer).setFocusMode(AhoySession.this.focusModeBackCamera, null);
                                }
                            }
                            if (handler != null) {
                                handler.onCameraSwitchDone(isFrontCamera);
                            }
                        }

                        @Override
                        public void onCameraSwitchError(String errorDescription) {
                            if (handler != null) {
                                handler.onCameraSwitchError(errorDescription);
                            }
                        }
                    });
                }
            }
        });
    }

    public void switchCamera(final String cameraDeviceId) {
        switchCamera(cameraDeviceId, null);
    }

    public void switchCamera() {
        switchCamera(null, null);
    }

    /**
     * Runs on the executor. No-op without a camera capturer; the result is logged and passed to the handler.
     */
    public void setTorchMode(final boolean on, final CameraVideoCapturer.SetTorchModeHandler handler) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoCapturer != null && videoCapturer instanceof CameraVideoCapturer) {
                    AhoyLogger.i("AhoySession.setTorchMode: " + on);
                    try {
                        ((CameraVideoCapturer)videoCapturer).setTorchMode(on, new CameraVideoCapturer.SetTorchModeHandler() {
                            @Override
                            public void onSetTorchModeDone() {
                                AhoyLogger.i("AhoySession.setTorchMode: onSetTorchModeDone()");
                                if (handler != null) {
                                    handler.onSetTorchModeDone();
                                }
                            }

                            @Override
                            public void onSetTorchModeError(String errorDescription) {
                                AhoyLogger.e("AhoySession.setTorchMode: onSetTorchModeError() " + errorDescription);
                                if (handler != null) {
                                    handler.onSetTorchModeError(errorDescription);
                                }
                            }
                        });
                    } catch (Exception e) {
                        AhoyLogger.e("AhoySession.setTorchMode: " + e.getStackTrace());
                    }
                }
            }
        });
    }

    /**
     * With no handler, the outcome only reaches the log.
     */
    public void setTorchMode(final boolean on) {
        setTorchMode(on, null);
    }

    /**
     * Attaches the sink to the first video track of the local stream. It does nothing for
     * audio-only media or before a start method has built the stream. Because it is queued, it
     * runs after work queued earlier, such as teardown.
     */
    public void addLocalVideoSink(final VideoSink sink) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                VideoTrack videoTrack = null;
                if (AhoySession.this.localMediaStream != null && AhoySession.this.localMediaStream.videoTracks.size() >= 1) {
                    videoTrack = AhoySession.this.localMediaStream.videoTracks.get(0);
                }
                if (videoTrack != null) {
                    videoTrack.addSink(sink);
                }
            }
        });
    }

    /**
     * Mirrors addLocalVideoSink. It does nothing once the local stream has no video track.
     */
    public void removeLocalVideoSink(final VideoSink sink) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                VideoTrack videoTrack = null;
                if (AhoySession.this.localMediaStream != null && AhoySession.this.localMediaStream.videoTracks.size() >= 1) {
                    videoTrack = AhoySession.this.localMediaStream.videoTracks.get(0);
                }
                if (videoTrack != null) {
                    videoTrack.removeSink(sink);
                }
            }
        });
    }

    /**
     * remoteMediaStream is set only by onAddStream. A sink added before the remote stream arrives
     * is dropped, not kept for later, so it should be added after sessionDidGetRemoteMediaStream.
     */
    public void addRemoteVideoSink(final VideoSink sink) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                VideoTrack videoTrack = null;
                if (AhoySession.this.remoteMediaStream != null && AhoySession.this.remoteMediaStream.videoTracks.size() >= 1) {
                    videoTrack = AhoySession.this.remoteMediaStream.videoTracks.get(0);
                }
                if (videoTrack != null) {
                    videoTrack.addSink(sink);
                }
            }
        });
    }

    /**
     * Detaches from the first remote video track. It does nothing while no remote stream with
     * video has arrived.
     */
    public void removeRemoteVideoSink(final VideoSink sink) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                VideoTrack videoTrack = null;
                if (AhoySession.this.remoteMediaStream != null && AhoySession.this.remoteMediaStream.videoTracks.size() >= 1) {
                    videoTrack = AhoySession.this.remoteMediaStream.videoTracks.get(0);
                }
                if (videoTrack != null) {
                    videoTrack.removeSink(sink);
                }
            }
        });
    }

    /**
     * Builds {"webrtc":{"sessionOffer":{...}}} with sip (if set), sdp, data, trickleIce false,
     * candidates (if not null), from and uuid. In org.json, putting a null value removes the key,
     * so a null metaData or callingParty is simply left out. JSON or send exceptions are only
     * printed.
     */
    private void sendSessionOffer(String sdp, JSONObject callingParty, JSONArray candidates) {
        try {
            JSONObject message = new JSONObject();
            JSONObject webrtcMessage = new JSONObject();
            JSONObject sessionOffer = new JSONObject();
            if (this.sip != null) sessionOffer.put("sip", this.sip);
            sessionOffer.put("sdp", sdp);
            sessionOffer.put("data", this.metaData);
            sessionOffer.put("trickleIce", false);
            if (candidates != null) {
                sessionOffer.put("candidates", candidates);
            }
            sessionOffer.put("from", callingParty);
            sessionOffer.put("uuid", uuid);
            webrtcMessage.put("sessionOffer", sessionOffer);
            message.put("webrtc", webrtcMessage);
            apiManager.sendMessageRequest(peerAddress, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds {"webrtc":{"sessionAnswer":{sdp, candidates, uuid}}}. The candidates key is left out
     * when the list is null, as it is for SIP calls.
     */
    private void sendSessionAnswer(String sdp, JSONArray candidates) {
        try {
            JSONObject message = new JSONObject();
            JSONObject webrtcMessage = new JSONObject();
            JSONObject sessionAnswer = new JSONObject();
            sessionAnswer.put("sdp", sdp);
            if (candidates != null) {
                sessionAnswer.put("candidates", candidates);
            }
            sessionAnswer.put("uuid", uuid);
            webrtcMessage.put("sessionAnswer", sessionAnswer);
            message.put("webrtc", webrtcMessage);
            apiManager.sendMessageRequest(peerAddress, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Echoes the answering address (peerSubAddress) so the remote side knows which forked answer
     * was confirmed.
     */
    private void sendSessionConfirm(String address) {
        try {
            JSONObject message = new JSONObject();
            JSONObject webrtcMessage = new JSONObject();
            JSONObject sessionConfirm = new JSONObject();
            sessionConfirm.put("address", address);
            sessionConfirm.put("uuid", uuid);
            webrtcMessage.put("sessionConfirm", sessionConfirm);
            message.put("webrtc", webrtcMessage);
            apiManager.sendMessageRequest(peerAddress, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The finally block drops the session from the api manager even if building or sending the
     * message throws.
     */
    private void sendSessionTerminate() {
        try {
            JSONObject message = new JSONObject();
            JSONObject webrtcMessage = new JSONObject();
            JSONObject sessionTerminate = new JSONObject();
            sessionTerminate.put("uuid", uuid);
            webrtcMessage.put("sessionTerminate", sessionTerminate);
            message.put("webrtc", webrtcMessage);
            apiManager.sendMessageRequest(peerAddress, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            apiManager.removeSessionByUuid(uuid);
        }
    }

    /**
     * The session is dropped from the api manager before the cancel is sent, unlike terminate,
     * which drops it afterwards in finally.
     */
    private void sendSessionCancel() {
        try {
            JSONObject message = new JSONObject();
            JSONObject webrtcMessage = new JSONObject();
            JSONObject sessionCancel = new JSONObject();
            sessionCancel.put("uuid", uuid);
            webrtcMessage.put("sessionCancel", sessionCancel);
            message.put("webrtc", webrtcMessage);
            apiManager.removeSessionByUuid(uuid);
            apiManager.sendMessageRequest(peerAddress, message, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        AhoyLogger.i("AhoySession.onSignalingChange: " + signalingState);
    }

    /**
     * Maps ICE states to media-layer events. CONNECTED reports established once. DISCONNECTED
     * after a connection reports a disconnect. FAILED reports a disconnect if the call had
     * connected, or a failure to establish if it never had. Other states are ignored. The
     * sessionInterface check also covers a destroyed session, because destroy clears it before
     * dropping the executor.
     */
    @Override
    public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
        if (!isAlive || sessionInterface == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                AhoyLogger.i("AhoySession.onIceConnectionState: newState = " + String.valueOf(newState));

                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    if (!isMediaLayerConnected && sessionInterface != null) {
                        sessionInterface.sessionDidEstablishMediaLayer(AhoySession.this);
                    }
                    isMediaLayerConnected = true;
                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    if (isMediaLayerConnected && sessionInterface != null) {
                        sessionInterface.sessionDidDisconnectMediaLayer(AhoySession.this);
                    }
                    isMediaLayerConnected = false;
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    if (isMediaLayerConnected) {
                        if (sessionInterface != null) {
                            sessionInterface.sessionDidDisconnectMediaLayer(AhoySession.this);
                        }
                    } else {
                        if (sessionInterface != null) {
                            sessionInterface.sessionDidFailToEstablishMediaLayer(AhoySession.this);
                        }
                    }
                    isMediaLayerConnected = false;
                }
            }
        });

    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        AhoyLogger.i("AhoySession.onIceConnecitonReceiveChange: " + receiving);
    }

    /**
     * On COMPLETE it cancels the timeout and sends the offer or answer with every gathered
     * candidate, unless the flag shows it was already sent. Other gathering states only log.
     */
    @Override
    public void onIceGatheringChange(final PeerConnection.IceGatheringState newState) {

        AhoyLogger.i("AhoySession.onIceGatheringState: newState = " + newState);

        if (!isAlive || executor == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (newState == PeerConnection.IceGatheringState.COMPLETE) {
                    // stop timeout if present
                    if (iceGatheringTimeout != null) {
                        try {
                            executor.cancel(iceGatheringTimeout);
                        } catch (Exception e) {
                        }
                        iceGatheringTimeout = null;
                    }


                    if (isOutgoing) {
                        // Two paths can send the offer, the scheduled timeout and this completion
                        // handler, and whichever runs first sets the flag. For example, if
                        // gathering completes before the timeout fires, this path sends all
                        // candidates. If the timeout fires first, it sends the candidates gathered
                        // so far and this branch does nothing.
                        if (!hasOfferBeenSent) {
                            hasOfferBeenSent = true;
                            apiManager.ahoySession = AhoySession.this;
                            sendSessionOffer(localDescription.description, callingParty, localCandidates);
                            localCandidates = new JSONArray();
                        }
                    } else {
                        if (!hasAnswerBeenSent) {
                            hasAnswerBeenSent = true;
                            sendSessionAnswer(localDescription.description, localCandidates);
                            localCandidates = new JSONArray();
                        }
                    }
                }
            }
        });
    }

    /**
     * Stores each local candidate as JSON with the same three keys that didReceiveIceCandidate and
     * onSetSuccess read. The append is queued, so it happens in the same queue as the code that
     * sends and replaces localCandidates.
     */
    @Override
    public void onIceCandidate(final IceCandidate iceCandidate) {
        AhoyLogger.i("AhoySession.onIceCandidate: " + iceCandidate);
        if (!isAlive || executor == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (iceCandidate != null) {
                    try {
                        JSONObject candidateJson = new JSONObject();
                        candidateJson.put("sdpMid", iceCandidate.sdpMid);
                        candidateJson.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                        candidateJson.put("candidate", iceCandidate.sdp);
                        localCandidates.put(candidateJson);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        AhoyLogger.i("AhoySession.onIceCandidatesRemoved: " + iceCandidates);
    }

    /**
     * Keeps the stream for the remote sink methods and passes it to the listener. A null stream is
     * ignored.
     */
    @Override
    public void onAddStream(MediaStream mediaStream) {
        if (!isAlive || executor == null) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mediaStream != null) {
                    AhoySession.this.remoteMediaStream = mediaStream;
                    if (sessionInterface != null) {
                        sessionInterface.sessionDidGetRemoteMediaStream(AhoySession.this, mediaStream);
                    }
                }
            }
        });
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }

    /**
     * Rewrites the created SDP through processSdp with the current bitrate and sets it as the
     * local description. It is typed OFFER for outgoing calls and ANSWER otherwise. The set
     * reports back through onSetSuccess.
     */
    @Override
    public void onCreateSuccess(final SessionDescription description) {
        if (!isAlive || executor == null) {
            return;
        }
        if (isOutgoing) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    localDescription = new SessionDescription(SessionDescription.Type.OFFER, AhoyPeerConnectionFactory.processSdp(description.description, videoBitrate));
                    peerConnection.setLocalDescription(AhoySession.this, localDescription);
                }
            });
        } else {
            AhoyLogger.d("OnCreateSuccess: setting local description");
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    localDescription = new SessionDescription(SessionDescription.Type.ANSWER, AhoyPeerConnectionFactory.processSdp(description.description, videoBitrate));
                    peerConnection.setLocalDescription(AhoySession.this, localDescription);
                }
            });
        }
    }

    /**
     * Runs after every description set, and didGetAnswered also calls it directly, so it tells the
     * steps apart by state. Outgoing with no remote description means the local offer was just
     * set, so the offer is scheduled, or sent at once for SIP. Outgoing with a remote description
     * means an answer was set, so its candidates are applied and a confirm is sent if connected.
     * Incoming with no local description creates the answer; incoming with one sends it.
     */
    @Override
    public void onSetSuccess() {
        if (!isAlive || executor == null) {
            return;
        }

        AhoyLogger.i("onSetSuccess: isOutgoing " + this.isOutgoing + " remoteDescription: " + remoteDescription);
        if (isOutgoing) {
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    // If remote description set, that means there was an answer.
                    if (remoteDescription != null) {

                        // Process any remote candidates we may have received.
                        if (remoteCandidates != null) {
                            for (int i = 0; i < remoteCandidates.length(); i++) {
                                try {
                                    JSONObject candidateJson = remoteCandidates.getJSONObject(i);
                                    if (candidateJson != null) {
                                        IceCandidate iceCandidate = new IceCandidate(
                                                candidateJson.getString("sdpMid"),
                                                candidateJson.getInt("sdpMLineIndex"),
                                                candidateJson.getString("candidate"));
                                        if (peerConnection != null) {
                                            peerConnection.addIceCandidate(iceCandidate);
                                        }
                                    }
                                } catch (Exception e) {
                                }

                            }
                            // The list is cleared after applying, so a second onSetSuccess (an
                            // early answer followed by didGetAnswered) does not add the same
                            // candidates twice.
                            remoteCandidates = new JSONArray();
                        }

                        if (isConnected) sendSessionConfirm(peerSubAddress);
                    }

                    // If remote description not set, then send offer
                    else {
                        apiManager.ahoySession = AhoySession.this;
                        if (AhoySession.this.isSipCall()) {
                            // For SIP, the offer is sent at once without a candidates key. When
                            // gathering later completes, the hasOfferBeenSent flag stops a second
                            // send.
                            localCandidates = null;
                            if (!hasOfferBeenSent) {
                                hasOfferBeenSent = true;
                                sendSessionOffer(localDescription.description, callingParty, localCandidates);
                            }
                        } else {
                            // Fallback in case gathering never completes. After the scheduled
                            // delay of 5000 it sends whatever candidates exist, then clears its
                            // own reference so teardown has nothing to cancel.
                            iceGatheringTimeout = new Runnable() {
                                public void run() {
                                    if (!hasOfferBeenSent) {
                                        hasOfferBeenSent = true;
                                        sendSessionOffer(localDescription.description, callingParty, localCandidates);
                                        localCandidates = new JSONArray();
                                    }
                                    iceGatheringTimeout = null;
                                }
                            };
                            if (executor != null) {
                                executor.schedule(iceGatheringTimeout, 5000);
                            }
                        }
                    }
                }
            });
        } else if (!isOutgoing) {
            executor.execute(new Runnable() {
                @Override
                public void run() {

                    // If local description set, that means we just set the remote description.
                    // So send our answer.
                    if (localDescription != null) {
                        AhoyLogger.d("OnSetSuccess: sending answer?");
                        apiManager.ahoySession = AhoySession.this;
                        // Mirrors the outgoing branch for the answer: SIP sends it at once with no
                        // candidates, and other calls wait for gathering completion or the
                        // timeout.
                        if (AhoySession.this.isSipCall()) {
                            localCandidates = null;
                            if (!hasAnswerBeenSent) {
                                hasAnswerBeenSent = true;
                                sendSessionAnswer(localDescription.description, localCandidates);
                            }
                        } else {
                            iceGatheringTimeout = new Runnable() {
                                public void run() {
                                    if (!hasAnswerBeenSent) {
                                        hasAnswerBeenSent = true;
                                        sendSessionAnswer(localDescription.description, localCandidates);
                                        localCandidates = new JSONArray();
                                    }
                                    iceGatheringTimeout = null;
                                }
                            };
                            if (executor != null) {
                                executor.schedule(iceGatheringTimeout, 5000);
                            }
                        }
                    }

                    // If local description not set, then create answer.
                    else {
                        AhoyLogger.d("OnSetSuccess: creating answer");
                        // Reached after the remote offer was set. createAnswer reports back
                        // through onCreateSuccess, which sets the local answer and leads back here
                        // with localDescription set.
                        peerConnection.createAnswer(AhoySession.this, new MediaConstraints());
                    }
                }
            });

        }
    }

    /**
     * A failed createOffer or createAnswer tells the listener and destroys the session at once,
     * without queuing the peer-connection teardown.
     */
    @Override
    public void onCreateFailure(String error) {
        if (!isAlive || executor == null) {
            return;
        }
        AhoyLogger.e("AhoySession.onCreateFailure: " + error);
        if (sessionInterface != null) {
            sessionInterface.sessionDidFail(this);
        }
        destroy();
    }

    @Override
    public void onSetFailure(String error) {
        if (!isAlive) {
            // after destruction
            return;
        }
        // The listener hears about the failure before any teardown is queued.
        AhoyLogger.e("AhoySession.onSetFailure: " + error);
        if (sessionInterface != null) {
            sessionInterface.sessionDidFail(this);
        }
        if (executor != null) {
            // destroy stops the executor and drops the tasks not yet run, so it runs after the
            // teardown that destroyPeerConnection queues.
            destroyPeerConnection();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            });
        }
    }

    /**
     * Only constructs the session. The caller is expected to set the interface and video options,
     * then call startOutgoingSession.
     */
    public static AhoySession createOutgoingSession(String address, boolean isAudioEnabled, boolean isVideoEnabled, JSONObject callingParty, JSONObject metaData) {
        AhoySession session = new AhoySession(address, isAudioEnabled, isVideoEnabled, callingParty, metaData);
        return session;
    }

    /**
     * Builds an answering session from a received offer. Media flags come from the SDP: for
     * example, SDP containing "m=audio" but no "m=video" line gives audio only. A missing "uuid"
     * or a malformed "from" or "sip" throws JSONException, and null is returned. isAlive is
     * already true here, before startIncomingSession runs.
     */
    public static AhoySession createIncomingSessionFromSessionOffer(String address, JSONObject offer) {
        try {
            String sdp = null;
            boolean isAudioEnabled = false;
            boolean isVideoEnabled = false;
            if (offer.has("sdp")) {
                sdp = offer.getString("sdp");
                AhoyLogger.d("SDP: " + sdp);
                if (sdp != null) {
                    isAudioEnabled = sdp.contains("m=audio");
                    isVideoEnabled = sdp.contains("m=video");
                }
            }
            AhoySession session = new AhoySession(address, isAudioEnabled, isVideoEnabled, new JSONObject(), new JSONObject());

            if (offer.has("from")) {
                // The offer's "from" object replaces the empty calling party, so the SIP name and
                // number below are added to that object.
                session.callingParty = offer.getJSONObject("from");
            }
            if (offer.has("sip")) {
                session.isSipCall = true;
                JSONObject sip = offer.getJSONObject("sip");
                if (sip.has("callingPartyName")) {
                    session.callingParty.put("callingPartyName", sip.getString("callingPartyName"));
                }
                if (sip.has("callingPartyNumber")) {
                    session.callingParty.put("callingPartyNumber", sip.getString("callingPartyNumber"));
                }
                if (sip.has("calledPartyName")) {
                    session.calledParty.put("calledPartyName", sip.getString("calledPartyName"));
                }
                if (sip.has("calledPartyNumber")) {
                    session.calledParty.put("calledPartyNumber", sip.getString("calledPartyNumber"));
                }
                if (sip.has("registrationId")) {
                    String registrationId = sip.getString("registrationId");
                }
            }


            session.uuid = offer.getString("uuid");

            if (sdp != null) {
                // Stored as an OFFER with the bitrate in effect at this point.
                // startIncomingSession applies it to the connection.
                session.remoteDescription = new SessionDescription(SessionDescription.Type.OFFER, AhoyPeerConnectionFactory.processSdp(sdp, session.videoBitrate));
            }
            session.isOutgoing = false;

            session.isAlive = true;
            // Presetting the answering address means a confirm sent from this session names the
            // offer's sender.
            session.peerSubAddress = address;

            return session;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards the callback id, success flag and result unchanged to the shared api manager.
     */
    public static void callback(final String callbackId, final boolean success, final JSONObject result) {

        AhoyApiManager.getSharedInstance().callback(callbackId, success, result);
    }


}
