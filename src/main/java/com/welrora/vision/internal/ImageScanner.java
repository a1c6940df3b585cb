/*
 * Scans camera Images into step results wrapped in Try, with a finished check, start and stop, and
 * a step controller.
 */
package com.welrora.vision.internal;

import android.media.Image;

import com.welrora.core.internal.Try;

public interface ImageScanner<SCANNER_STEP> extends SuspendTransformer<Image, Try<? extends StepResult>>, ReadyCheck, ScannerLifecycle  {
    StepConfig<SCANNER_STEP> getStepController();
}
