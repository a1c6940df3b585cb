/*
 * Wraps one process-wide WebRTC PeerConnectionFactory and builds what a call needs from it:
 * ICE-configured peer connections, camera capturers, a JSON list of cameras, local audio and video
 * streams, and SDP text rewritten to cap video bandwidth. Callers store the Android context and an
 * optional EglBase through init() before the first getSharedInstance(). That call then creates the
 * instance lazily, with EGL-backed codec factories when an EglBase is present and software codecs
 * otherwise. The context and EglBase stay in static fields that the capturer and local-media
 * methods also read. A later init() disposes the current factory so the next getSharedInstance()
 * builds a fresh one.
 */
package com.nornelio.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class AhoyPeerConnectionFactory {

    /**
     * Created lazily by getSharedInstance() and set back to null by init() after its native
     * factory is disposed.
     */
    private static AhoyPeerConnectionFactory instance = null;
    /**
     * The native factory that every create* method uses; init() disposes it when the instance is
     * replaced.
     */
    private PeerConnectionFactory peerConnectionFactory;
    /**
     * Set by init(); read by the one-time global initialization, by camera enumeration and by
     * capturer initialization.
     */
    private static Context staticContext = null;
    /**
     * Global WebRTC initialization must run once per process, so this static guard spans
     * instances, including those rebuilt after init().
     */
    private static boolean hasBeenInitialized = false;
    /**
     * When non-null at the first getSharedInstance(), this selects the EGL-backed constructor and
     * is shared with the capture surface texture.
     */
    private static EglBase staticEglBase = null;

    //set maxBitrate for video in SDP
    public static String processSdp(String sdp, int maxVideoBitrate) {
        AhoyLogger.i("processSdp: maxVideoBitrate = " + maxVideoBitrate);
        String ret = "";
        // Splitting on an optional carriage return accepts LF or CRLF input, and every kept line
        // is written back with CRLF; split drops trailing empty lines. Every existing b=AS line in
        // any media section is discarded, and one is inserted right after each m=video line when
        // the limit is positive. Example with 800: "m=video ...", "c=IN ...", "b=AS:2000" becomes
        // "m=video ...", "b=AS:800", "c=IN ...". With 0 the video section is left with no b=AS
        // line at all.
        String[] commands = sdp.split("\\r?\\n");
        for(int i=0; i<commands.length; i++) {
            if(commands[i].startsWith("b=AS:")) {
                continue; //getting old b=AS lines out of here ...
            } else if(commands[i].startsWith("m=video")) {
                ret = ret + commands[i] + "\r\n";
                if(maxVideoBitrate>0) {
                    ret = ret + "b=AS:" + maxVideoBitrate + "\r\n";
				}
            } else {
                ret = ret + commands[i] + "\r\n";
            }
        }
        AhoyLogger.i("processSdp: ouput: " + ret);
        return ret;
    }

    protected AhoyPeerConnectionFactory() {
        // Initialize PeerConnectionFactory globals.
        if(!AhoyPeerConnectionFactory.hasBeenInitialized) {
            // Each trial is a "Name/Group/" pair, and the pairs are appended into the single
            // string that InitializationOptions takes.
            String fieldTrials = "";
            fieldTrials += "VideoFrameEmit/Enabled/";
            fieldTrials += "WebRTC-H264HighProfile/Enabled/";
            fieldTrials += "WebRTC-IntelVP8/Enabled/";
			fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
			fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

            PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(AhoyPeerConnectionFactory.staticContext).
                    setFieldTrials(fieldTrials).setEnableInternalTracer(true).createInitializationOptions()
            );
            AhoyPeerConnectionFactory.hasBeenInitialized = true;
        }

        // With no EglBase, only software codecs are configured, so every frame is encoded and
        // decoded in software.
        SoftwareVideoEncoderFactory videoEncoderFactory = new SoftwareVideoEncoderFactory();
        SoftwareVideoDecoderFactory videoDecoderFactory = new SoftwareVideoDecoderFactory();

        this.peerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .createPeerConnectionFactory();
    }

    protected AhoyPeerConnectionFactory(EglBase eglBase) {
        // Initialize PeerConnectionFactory globals.
        if(!AhoyPeerConnectionFactory.hasBeenInitialized) {
            String fieldTrials = "";
            fieldTrials += "VideoFrameEmit/Enabled/";
            fieldTrials += "WebRTC-H264HighProfile/Enabled/";
            fieldTrials += "WebRTC-IntelVP8/Enabled/";
			fieldTrials += "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
			fieldTrials += "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";

            PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(AhoyPeerConnectionFactory.staticContext).
                    setFieldTrials(fieldTrials).setEnableInternalTracer(true).createInitializationOptions()
            );
            AhoyPeerConnectionFactory.hasBeenInitialized = true;
        }

        // The two true flags enable the Intel VP8 encoder and H.264 High Profile. Both factories
        // take the shared EGL context so that texture frames can reach hardware codecs.
        DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());

        this.peerConnectionFactory = PeerConnectionFactory.builder()
                .setVideoEncoderFactory(videoEncoderFactory)
                .setVideoDecoderFactory(videoDecoderFactory)
                .createPeerConnectionFactory();
    }

    public static AhoyPeerConnectionFactory getSharedInstance() {
        // The codec choice is fixed when the instance is created: a non-null EglBase from init()
        // picks the EGL-backed constructor. A changed EglBase takes effect only after init()
        // clears the instance.
        if(AhoyPeerConnectionFactory.instance == null) {
            if(AhoyPeerConnectionFactory.staticEglBase != null) {
                AhoyPeerConnectionFactory.instance = new AhoyPeerConnectionFactory(AhoyPeerConnectionFactory.staticEglBase);
            } else {
                AhoyPeerConnectionFactory.instance = new AhoyPeerConnectionFactory();
            }
        }
        return AhoyPeerConnectionFactory.instance;
    }

    public static void init(Context context, EglBase eglBase, boolean enableVideoCodecWhiteList) {
        AhoyPeerConnectionFactory.staticContext = context;
        AhoyPeerConnectionFactory.staticEglBase = eglBase;
        // The old native factory is released before its reference is dropped; the next
        // getSharedInstance() builds a new one from the context and EglBase just stored.
        if(AhoyPeerConnectionFactory.instance != null) {
            AhoyPeerConnectionFactory.instance.peerConnectionFactory.dispose();
        }
        AhoyPeerConnectionFactory.instance = null;
    }

    protected VideoCapturer createVideoCapturer(boolean isFront, boolean camera2Capturer) {
        VideoCapturer videoCapturer = null;
        // The Camera2 API is used only when it is requested and the device supports it; otherwise
        // Camera1 is used. In both cases the first device whose facing matches isFront is chosen,
        // and the result stays null when none matches.
        if (camera2Capturer && Camera2Enumerator.isSupported(staticContext)) {
            Camera2Enumerator enumerator = new Camera2Enumerator(staticContext);
            for(String deviceName : enumerator.getDeviceNames()) {
                if(!isFront && enumerator.isBackFacing(deviceName)) {
                    videoCapturer = enumerator.createCapturer(deviceName, null);
                    break;
                } else if(isFront && enumerator.isFrontFacing(deviceName)) {
                    videoCapturer = enumerator.createCapturer(deviceName, null);
                    break;
                }
            }
        } else {
            Camera1Enumerator enumerator = new Camera1Enumerator();
            for(String deviceName : enumerator.getDeviceNames()) {
                if(!isFront && enumerator.isBackFacing(deviceName)) {
                    videoCapturer = enumerator.createCapturer(deviceName, null);
                    break;
                } else if(isFront && enumerator.isFrontFacing(deviceName)) {
                    Log.i("ahoy", " XXXX frontFacing deviceName: " + deviceName);
                    videoCapturer = enumerator.createCapturer(deviceName, null);
                    break;
                }
            }
        }
        return videoCapturer;
    }

    protected static JSONArray getCameras(Context staticContext, boolean useCamera2Api) {
        JSONArray cams = new JSONArray();
        try {
            // The parameter shadows the static context. Camera2 entries get a "facing" key only
            // when the device reports back or front, while Camera1 entries label every camera that
            // is not back-facing as front.
            if (useCamera2Api && Camera2Enumerator.isSupported(staticContext)) {
                Camera2Enumerator enumerator = new Camera2Enumerator(staticContext);
                for(String deviceName : enumerator.getDeviceNames()) {
                    JSONObject newCam = new JSONObject();
                    newCam.put("name", deviceName);
                    newCam.put("api", 2);
                    if(enumerator.isBackFacing(deviceName)) {
                        newCam.put("facing", "back");
                    } else if(enumerator.isFrontFacing(deviceName)) {
                        newCam.put("facing", "front");
                    }
                    cams.put(newCam);
                }
            } else {
                Camera1Enumerator enumerator = new Camera1Enumerator();
                for(String deviceName : enumerator.getDeviceNames()) {
                    JSONObject newCam = new JSONObject();
                    newCam.put("name", deviceName);
                    newCam.put("api", 1);
                    if(enumerator.isBackFacing(deviceName)) {
                        newCam.put("facing", "back");
                    } else {
                        newCam.put("facing", "front");
                    }
                    cams.put(newCam);
                }
            }
        } catch(Exception e) {
            // The failure is logged and the cameras gathered so far are still returned, so the
            // array may be partial or empty but is never null.
            AhoyLogger.e("getCameras(): " + e.getMessage());
        }
        return cams;
    }

    public PeerConnection createPeerConnection(PeerConnection.Observer observer, JSONObject peerConnectionIceServersJson) {
        List<PeerConnection.IceServer> iceServers = new ArrayList<PeerConnection.IceServer>();
        // Expects {"username", "credential", "urls": [...]}, and each URL becomes its own
        // IceServer with the shared credentials. A null object leaves the list empty. A JSON error
        // keeps only the servers added before it, so a missing username or credential yields none.
        if(peerConnectionIceServersJson != null) {
            try {
                String username = peerConnectionIceServersJson.getString("username");
                String credential = peerConnectionIceServersJson.getString("credential");
                JSONArray urls = peerConnectionIceServersJson.getJSONArray("urls");
                for(int i=0; i<urls.length(); i++) {
                    String url = urls.getString(i);
                    PeerConnection.IceServer peerIceServer = new PeerConnection.IceServer(url, username, credential);
                    iceServers.add(peerIceServer);
                }
            } catch(JSONException e) {
                //do nothing
            }
        }

        // DTLS-SRTP keying is turned on, CPU overuse detection off and DSCP packet marking on, all
        // as optional constraints.
        MediaConstraints pcConstraints = new MediaConstraints();
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("googCpuOveruseDetection", "false"));
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("googDscp", "true"));

        PeerConnection peerConnection = this.peerConnectionFactory.createPeerConnection(iceServers, pcConstraints, observer);
        return peerConnection;
    }

    public AhoyLocalMedia createLocalMedia(boolean enableAudio, VideoCapturer videoCapturer, int width, int height, int fps, boolean camera2Capturer) {
        AhoyLocalMedia localMedia = new AhoyLocalMedia();
        // A random UUID labels the stream and prefixes its track ids, "a0" for audio and "v0" for
        // video, so repeated calls get distinct ids.
        String uniqueId = UUID.randomUUID().toString();
        localMedia.mediaStream = this.peerConnectionFactory.createLocalMediaStream(uniqueId);

        if (enableAudio) {
            MediaConstraints audioConstraints = new MediaConstraints();
            localMedia.audioSource = this.peerConnectionFactory.createAudioSource(audioConstraints);
            localMedia.mediaStream.addTrack(this.peerConnectionFactory.createAudioTrack(uniqueId + "a0", localMedia.audioSource));
        }

        // Video is set up only with a capturer and a positive width, height and fps; otherwise the
        // stream holds audio or nothing. The capture surface texture shares the EglBase context
        // from init() when one was supplied, and otherwise gets its own.
        if(videoCapturer!=null && width>0 && height>0 && fps>0) {
            SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", staticEglBase != null ? staticEglBase.getEglBaseContext() : null);
            // false marks the source as a camera rather than a screencast. The capturer must be
            // initialized with this source's observer before startCapture, or captured frames have
            // nowhere to go.
            localMedia.videoSource = this.peerConnectionFactory.createVideoSource(false);
            videoCapturer.initialize(surfaceTextureHelper, staticContext, localMedia.videoSource.getCapturerObserver());
            videoCapturer.startCapture(width, height, fps);
            localMedia.videoTrack = this.peerConnectionFactory.createVideoTrack(uniqueId + "v0", localMedia.videoSource);
            localMedia.mediaStream.addTrack(localMedia.videoTrack);
        }
        // Sources and tracks for media not set up above are not assigned here.
        return localMedia;
    }
}
