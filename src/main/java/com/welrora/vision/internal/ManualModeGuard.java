/*
 * Step handler that throws a MANUAL_MODE_NOT_ALLOWED CodedException from execute unless manual
 * mode was allowed at construction. It has no lifecycle work of its own.
 */
package com.welrora.vision.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Step handler used for guarding manual mode.
 *
 */
public final class ManualModeGuard implements ScannerStepHandler<Unit> {

    private final boolean manualModeAllowed;

    public ManualModeGuard(final boolean manualModeAllowed) {
        this.manualModeAllowed = manualModeAllowed;
    }

    @Override
    public Object execute(Unit unit, Continuation<? super Unit> continuation) {
        // Fixed at construction, so every call either passes or fails the same way.
        if(!manualModeAllowed) {
            throw sneakyThrow(new ScannerException.CodedException(
                    ScannerError.MANUAL_MODE_NOT_ALLOWED,
                    null
            ));
        }
        return Unit.INSTANCE;
    }

    /**
     * No resources to acquire, so start and stop do nothing and can be called in any order.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows unchanged without a throws clause.
        throw (T) thrown;
    }
}
