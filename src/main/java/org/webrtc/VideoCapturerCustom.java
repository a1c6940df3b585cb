/*
 * Implements WebRTC's VideoCapturer as a passive source that captures nothing itself and forwards
 * frames pushed into onFrameCaptured to the CapturerObserver given at initialize. initialize must
 * run before startCapture, stopCapture or onFrameCaptured, because those call the stored observer.
 * startCapture only reports success or failure, depending on whether a SurfaceTextureHelper was
 * supplied. The size and rate passed to changeCaptureFormat are stored, but they do not affect the
 * frames passed through.
 */
package org.webrtc;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class VideoCapturerCustom implements VideoCapturer {
    private static final String TAG = "VideoCapturerCustom";

    private Context applicationContext;
    private CapturerObserver frameObserver;
    private boolean firstFrameReported;
    private long startStartTimeNs;
    private int id;
    private SurfaceTextureHelper surfaceHelper;

    private int width;
    private int height;
    private int framerate;

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        Logging.d(TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);

        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    @Override
    public void dispose() {
        Logging.d(TAG, "dispose");
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceHelper, Context applicationContext, CapturerObserver frameObserver) {
        Logging.d(TAG, "initialize");

        this.applicationContext = applicationContext;
        this.frameObserver = frameObserver;
        this.surfaceHelper = surfaceHelper;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        Logging.d(TAG, "startCapture requested: " + width + "x" + height + "@" + framerate);

        // A missing surface helper is reported as a failed start; otherwise startCapture
        // reports a successful start.
        if (surfaceHelper == null) {
            frameObserver.onCapturerStarted(false);
        } else {
            frameObserver.onCapturerStarted(true);
        }
    }

    @Override
    public void startCapture(int width, int height, int framerate, int videoEncodeParams) {
        // The encode parameter is dropped, so the four-argument form behaves exactly like the
        // three-argument one.
        startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        Logging.d(TAG, "stopCapture");
        frameObserver.onCapturerStopped();
    }

    /**
     * The first call runs onFirstFrameAvailable, which sets firstFrameReported so that later
     * frames go straight to the observer.
     */
    public void onFrameCaptured(VideoFrame frame) {
        if (!firstFrameReported) {
            onFirstFrameAvailable();
        }
        frameObserver.onFrameCaptured(frame);
    }

    private void onFirstFrameAvailable() {
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startStartTimeNs);
        firstFrameReported = true;
    }
}
