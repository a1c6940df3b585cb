/*
 * Checks camera permission and opens a camera2 CameraDevice, both as suspend calls; the opened
 * device comes back wrapped in Try.
 */
package com.welrora.vision.internal;

import android.hardware.camera2.CameraDevice;

import com.welrora.core.internal.Try;

import kotlin.coroutines.Continuation;

public interface CameraOpener {

    enum CameraFacing {
        FRONT,
        BACK,
    }

    Object checkPermission(Continuation<? super Boolean> continuation);

    Object openCamera2(Continuation<? super Try<? extends CameraDevice>> continuation);
}
