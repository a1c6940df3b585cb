/*
 * Camera capture contract: a suspending capture that yields a Try, torch switching, reset, and
 * three capture modes.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.Try;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CaptureController {
    /**
     * The Object return follows the Kotlin suspend convention: either the result or a suspension
     * marker.
     */
    Object capture(Continuation<? super Try<Unit>> continuation);
    void setTorch(boolean enabled);
    void reset();

    enum CaptureMode {
        PREVIEW, PROCESSING, RECORDING
    }
}
