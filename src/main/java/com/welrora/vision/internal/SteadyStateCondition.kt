/*
 * Holds a step back until the trigger source fires: start clears the flag and registers a listener
 * that sets it, and execute throws NotReadyException while it is unset.
 */
package com.welrora.vision.internal

internal class SteadyStateCondition(
    private val triggerDataSource: CallbackSource<Unit>
) : ScannerStepHandler<Unit> {
    private var steady = false

    override fun reset() {
        steady = false
        triggerDataSource.addListener {}
    }

    override fun start() {
        steady = false
        triggerDataSource.addListener {
            steady = true
        }
    }

    @Throws(ScannerException::class)
    override suspend fun execute(data: Unit) {
        if (!steady) throw ScannerException.StepException.NotReadyException
    }
}
