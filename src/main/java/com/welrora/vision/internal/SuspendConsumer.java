/*
 * Takes a value in a suspend call that yields nothing beyond Unit.
 */
package com.welrora.vision.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendConsumer<T> {
    Object accept(T data, Continuation<? super Unit> continuation);
}
