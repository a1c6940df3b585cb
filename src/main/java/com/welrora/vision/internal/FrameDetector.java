/*
 * Detects items of type DETECTION in a frame as a suspend call; as an AutoCloseable it can be used
 * with try-with-resources.
 */
package com.welrora.vision.internal;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FrameDetector<FRAME extends Frame, DETECTION> extends AutoCloseable {
    Object detect(FRAME frame, Continuation<? super List<? extends DETECTION>> continuation);
}
