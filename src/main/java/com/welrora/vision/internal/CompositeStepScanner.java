/*
 * Multi-step scanner contract on top of ScannerLifecycle: callers advance or reset the current
 * step, read its StepConfig state, and register single-function listeners for state changes,
 * cancellation and Try-wrapped step results.
 */
package com.welrora.vision.internal;

import com.welrora.core.internal.Try;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CompositeStepScanner<SCANNER_STEP> extends ScannerLifecycle {
    void moveToNextStep();
    void resetCurrentStep();
    void setOnStateChangeListener(Function1<? super StepConfig<SCANNER_STEP>, Unit> listener);
    void setOnCancelListener(Function0<Unit> listener);
    void setOnResultListener(Function1<? super Try<? extends StepResult>, Unit> listener);

    StepConfig<SCANNER_STEP> getState();
}
