/*
 * Turns one frame's face detections into selfie warnings, warning only when more than one face was
 * found. A single shared INSTANCE is used because the class holds no state.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerWarning;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

final public class MultipleFacesWarner implements SuspendTransformer<List<? extends FaceResult>, List<? extends SelfieScannerWarning>> {

    public static final MultipleFacesWarner INSTANCE = new MultipleFacesWarner();

    private MultipleFacesWarner() { };

    @Override
    public Object process(List<? extends FaceResult> detections, Continuation<? super List<? extends SelfieScannerWarning>> continuation) {
        // Two faces give [MULTIPLE_FACES_DETECTED]; zero or one give an empty list, so with
        // FaceNotDetectedWarner exactly one face is the only count that draws no warning.
        if (detections.size() > 1) {
            return CollectionsKt.listOf(SelfieScannerWarning.MULTIPLE_FACES_DETECTED);
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
