/*
 * Supplies frame time ranges as pairs of Long values, with a fixed content.
 */
package com.welrora.vision.internal;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

final public class FrameTimeRanges implements CallbackSource<List<Pair<Long, Long>>> {

    @Override
    public void addListener(Function2<? super List<Pair<Long, Long>>, ? super Continuation<? super Unit>, ?> listener) {
        CallbackSource.super.addListener(listener);
    }

    @Override
    public List<Pair<Long, Long>> getValue() {
        // Builds a new one-element list on each call, holding the pair (0, 9900).
        return CollectionsKt.listOf(TuplesKt.to(0L, 9900L));
    }
}
