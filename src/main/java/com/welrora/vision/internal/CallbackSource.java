/*
 * Holds a current value of type T and lets listeners subscribe with suspend functions that take a
 * value. Defaults offers addListener as a static method that takes the source as its first
 * argument.
 */
package com.welrora.vision.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface CallbackSource<T> {
    T getValue();

    void addListener(Function2<? super T, ? super Continuation<? super Unit>, ?> listener);

    final class Defaults {
        public static <T> void addListener(CallbackSource<T> source,
                                           Function2<? super T, ? super Continuation<? super Unit>, ?> listener) {}
    }
}
