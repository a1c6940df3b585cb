/*
 * Camera session contract: a suspending configure that binds an opened CameraDevice to output
 * surfaces keyed by capture mode, plus surface replacement and release.
 */
package com.welrora.vision.internal;

import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CaptureSessionHandler {
    void release();
    void setSurfaces(Map<CaptureController.CaptureMode, ? extends Surface> surfaces);
    /**
     * Suspends through the continuation until configuration finishes; the same mode-to-surface map
     * shape is used as in setSurfaces.
     */
    Object configure(
            CameraDevice cameraDevice,
            Map<CaptureController.CaptureMode, ? extends Surface> surfaces,
            Continuation<? super Unit> continuation
    );
}
