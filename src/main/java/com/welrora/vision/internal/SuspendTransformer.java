/*
 * Turns an IN into an OUT in a suspend call; the Object return carries either that result or
 * Kotlin's suspension marker.
 */
package com.welrora.vision.internal;

import kotlin.coroutines.Continuation;

public interface SuspendTransformer<IN, OUT> {
    Object process(IN data, final Continuation<? super OUT> continuation);
}
