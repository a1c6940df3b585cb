// Stand-in for WebRTC's VideoCapturer interface: the served io.github.webrtc-sdk build lacks the four-argument
// startCapture that the video-ident SDK's capturer overrides. Same members as the served interface, plus that one,
// which starts the capture without the encoder parameter. It shadows the served interface (binary compatible).
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    default void startCapture(int width, int height, int framerate, int videoEncodeParams) {
        startCapture(width, height, framerate);
    }

    void stopCapture() throws InterruptedException;

    void changeCaptureFormat(int width, int height, int framerate);

    void dispose();

    boolean isScreencast();
}
