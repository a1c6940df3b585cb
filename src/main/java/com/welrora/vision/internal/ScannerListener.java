package com.welrora.vision.internal;

import com.welrora.core.internal.Try;

/**
 * Receives callback from the scanner
 */
public interface ScannerListener<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING> {
    void onStepChanged(final SCANNER_STEP newStep);
    /**
     * Passes the scanner itself, so a listener can issue step commands in response.
     */
    void onStepResult(final StepScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING> stepScanner, final Try<? extends StepResult> result);
    /**
     * Errors arrive wrapped in a Try of FileResult, not as exceptions.
     */
    void onError(final Try<? extends FileResult> error);
}
