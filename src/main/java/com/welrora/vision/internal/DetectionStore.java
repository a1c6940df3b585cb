/*
 * Keeps the latest list of Rectangle detections pushed through accept, so other code can read it
 * at any time with getDetections.
 */
package com.welrora.vision.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

final public class DetectionStore implements SuspendConsumer<List<Rectangle>> {

    /**
     * Starts empty, so a read before the first accept gets an empty list rather than null.
     */
    private List<Rectangle> detections = CollectionsKt.emptyList();

    @Override
    public Object accept(List<Rectangle> detections, Continuation<? super Unit> continuation) {
        // Replaces the previous list instead of merging with it, and keeps the given list by
        // reference without copying it.
        this.detections = detections;
        // Returns the result at once, so this suspend call never actually suspends.
        return Unit.INSTANCE;
    }

    public final List<Rectangle> getDetections() {
        return detections;
    }
}
