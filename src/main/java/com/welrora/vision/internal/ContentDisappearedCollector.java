/*
 * Checks each list of face results and fails with CONTENT_DISAPPEARED once a non-empty list has
 * been seen and an empty one follows. Empty lists before any content pass. After the first
 * failure, every later call fails too. It never suspends: it returns Unit at once or throws.
 */
package com.welrora.vision.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collects lists of results and fails once content that was seen before is gone.
 *
 */
public final class ContentDisappearedCollector implements SuspendConsumer<List<? extends FaceResult>> {

    /**
     * Sticky flag set only by fail; while true, every call fails regardless of the list passed in.
     */
    private boolean disappeared = false;
    private boolean hasHadContent = false;

    @Override
    public Object accept(List<? extends FaceResult> list, Continuation<? super Unit> continuation) {
        // Trace: [face] sets hasHadContent; [] then fails and sets disappeared; a later [face]
        // still fails.
        if(disappeared) {
            fail();
        } else if (hasHadContent && list.isEmpty()) {
            fail();
        } else {
            if(!list.isEmpty()) {
                hasHadContent = true;
            }
        }
        return Unit.INSTANCE;
    }

    private void fail() {
        final ScannerException.CodedException exception = new ScannerException.CodedException(
                ScannerError.CONTENT_DISAPPEARED, null
        );
        // Set before throwing so the state change survives the exception.
        disappeared = true;
        try {
            throw exception;
        } catch(Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
