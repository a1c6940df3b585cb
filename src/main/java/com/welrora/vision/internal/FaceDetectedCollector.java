/*
 * Accepts an image paired with recognition results and passes only when the first result is an
 * MrzResult. Otherwise it throws NotReadyException through an undeclared rethrow. It never
 * suspends.
 */
package com.welrora.vision.internal;

import android.media.Image;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class FaceDetectedCollector implements SuspendConsumer<Pair<? extends Image, ? extends List<? extends RecognitionResult>>> {

    @Override
    public Object accept(Pair<? extends Image, ? extends List<? extends RecognitionResult>> pair, Continuation<? super Unit> continuation) {
        final List<? extends RecognitionResult> results = pair.getSecond();
        // Example: [MrzResult, x] returns Unit; [] or [x, MrzResult] throws, because only the
        // first element is checked.
        if(!results.isEmpty() && CollectionsKt.firstOrNull(results) instanceof RecognitionResult.MrzResult) {
            return Unit.INSTANCE;
        } else {
            throw sneakyThrow(ScannerException.StepException.NotReadyException.INSTANCE);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the return type only lets
        // callers write throw.
        throw (T) thrown;
    }

}
