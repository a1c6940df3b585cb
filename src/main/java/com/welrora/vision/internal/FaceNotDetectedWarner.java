/*
 * Turns one frame's face detections into selfie warnings, warning only when no face was found. A
 * single shared INSTANCE is used because the class holds no state.
 */
package com.welrora.vision.internal;

import com.welrora.vision.selfie.SelfieScannerWarning;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

final public class FaceNotDetectedWarner implements SuspendTransformer<List<? extends FaceResult>, List<? extends SelfieScannerWarning>> {

    public static final FaceNotDetectedWarner INSTANCE = new FaceNotDetectedWarner();

    private FaceNotDetectedWarner() { };

    @Override
    public Object process(List<? extends FaceResult> detections, Continuation<? super List<? extends SelfieScannerWarning>> continuation) {
        // Zero faces gives [FACE_NOT_DETECTED]; one or two faces give an empty list. The result is
        // returned at once, without suspending.
        if (detections.isEmpty()) {
            return CollectionsKt.listOf(SelfieScannerWarning.FACE_NOT_DETECTED);
        } else {
            return CollectionsKt.emptyList();
        }
    }
}
