package com.welrora.vision.internal

/**
 * Defines the configuration for a scanner step, including its step type, whether video should be delayed,
 * and whether the step should be the last step in the scanning workflow.
 */
data class StepConfig<SCANNER_STEP>(
    val stepType: SCANNER_STEP,
    val shouldDelayVideo: Boolean = false,
    val shouldBeLastStep: Boolean = false
)
