// The phone's WebRTC media engine (host side): the served org.webrtc library drives a native engine (capture from the
// camera and the microphone, codecs, ICE, SRTP, GL rendering) that only a phone loads. AppHost instruments org.webrtc,
// which turns its native calls into no-ops, and puts these shadows over the calls that the video ident's call (Ahoy
// RTC, com.nornelio.sdk) makes, so that the call runs as on a phone whose media simply flow: the factory hands out
// media objects, a peer connection creates its offer, gathers its (no) candidates and, once the agent's answer is set,
// connects and receives the agent's stream. The camera captures and the screen shows nothing. The signalling, the
// part that the app and the WebID gateway exchange, is the real one (backend stand-in, WebIdGateway).
package de.lanrovo.host;

import android.content.Context;
import android.opengl.EGLContext;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public final class WebRtcEngine {

    /** The shadows that AppHost applies to every run. */
    public static final Class<?>[] SHADOWS = {
        Factory.class, FactoryBuilder.class, Connection.class, Egl.class, Renderer.class, TextureHelper.class, Capturer.class,
    };

    private WebRtcEngine() {
    }

    /** An engine object of [type] that stands for a live native one. */
    private static <T> T live(Class<T> type) {
        return ReflectionHelpers.callConstructor(type, ClassParameter.from(long.class, 1L));
    }

    @Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
    public static class Factory {

        @Implementation
        protected static void initialize(PeerConnectionFactory.InitializationOptions options) {
        }

        @Implementation
        protected static void checkInitializeHasBeenCalled() {
        }

        @Implementation
        protected PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints,
                PeerConnection.Observer observer) {
            PeerConnection connection = live(PeerConnection.class);
            ((Connection) Shadow.extract(connection)).observer = observer;
            return connection;
        }

        @Implementation
        protected MediaStream createLocalMediaStream(String label) {
            return live(MediaStream.class);
        }

        @Implementation
        protected AudioSource createAudioSource(MediaConstraints constraints) {
            return live(AudioSource.class);
        }

        @Implementation
        protected AudioTrack createAudioTrack(String id, AudioSource source) {
            return live(AudioTrack.class);
        }

        @Implementation
        protected VideoSource createVideoSource(boolean isScreencast) {
            return live(VideoSource.class);
        }

        @Implementation
        protected VideoTrack createVideoTrack(String id, VideoSource source) {
            return live(VideoTrack.class);
        }
    }

    @Implements(value = PeerConnectionFactory.Builder.class, isInAndroidSdk = false)
    public static class FactoryBuilder {

        @Implementation
        protected PeerConnectionFactory createPeerConnectionFactory() {
            return live(PeerConnectionFactory.class);
        }
    }

    /**
     * A peer connection: its offer describes audio and video; with no network of its own its candidates are gathered at
     * once; the remote answer connects it, and the remote stream arrives.
     */
    @Implements(value = PeerConnection.class, isInAndroidSdk = false)
    public static class Connection {
        PeerConnection.Observer observer;

        @Implementation
        protected void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER,
                "v=0\r\ns=phone\r\nm=audio 9 RTP/AVP 0\r\nm=video 9 RTP/AVP 96\r\n"));
        }

        @Implementation
        protected void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
            sdpObserver.onSetSuccess();
            observer.onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
        }

        @Implementation
        protected void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
            sdpObserver.onSetSuccess();
            observer.onIceConnectionChange(PeerConnection.IceConnectionState.CONNECTED);
            observer.onAddStream(live(MediaStream.class));
        }

        @Implementation
        protected boolean addIceCandidate(IceCandidate candidate) {
            return true;
        }
    }

    @Implements(className = "org.webrtc.EglBase14Impl", isInAndroidSdk = false)
    public static class Egl {

        @Implementation
        protected void __constructor__(EGLContext sharedContext, int[] configAttributes) {
        }

        @Implementation
        protected Object getEglBaseContext() {
            return null;
        }

        @Implementation
        protected void release() {
        }
    }

    @Implements(value = SurfaceViewRenderer.class, isInAndroidSdk = false)
    public static class Renderer extends ShadowSurfaceView {

        @Implementation
        protected void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        }

        @Implementation
        protected void release() {
        }
    }

    @Implements(value = SurfaceTextureHelper.class, isInAndroidSdk = false)
    public static class TextureHelper {

        @Implementation
        protected static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
            return null;
        }
    }

    @Implements(className = "org.webrtc.CameraCapturer", isInAndroidSdk = false)
    public static class Capturer {

        @Implementation
        protected void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        }

        @Implementation
        protected void startCapture(int width, int height, int framerate) {
        }

        @Implementation
        protected void stopCapture() {
        }

        @Implementation
        protected void dispose() {
        }

        @Implementation
        protected void switchCamera(CameraVideoCapturer.CameraSwitchHandler handler, String cameraName) {
            if (handler != null) handler.onCameraSwitchDone(true);
        }
    }
}
