/*
 * A multi-step scanner that can be started and stopped, exposes its step controller, and takes
 * commands to advance the step, reset it or take a snapshot.
 */
package com.welrora.vision.internal;

public interface StepScanner<SCANNER_STEP, SCANNER_CONFIG, SCANNER_WARNING> extends ScannerLifecycle {

    StepConfig<SCANNER_STEP> getStepController();

    // Commands
    void moveToNextStep();
    void resetCurrentStep();
    void takeSnapshot();
}
