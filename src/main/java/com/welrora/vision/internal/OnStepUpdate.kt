package com.welrora.vision.internal

/**
 * Pairs a step config with the timestamp it carries, which is also passed up to LongValueHolder.
 */
internal data class OnStepUpdate<SCANNER_STEP>(
    val stepConfig: StepConfig<SCANNER_STEP>,
    override val timestamp: Long
) : LongValueHolder(timestamp)
