package com.welrora.vision.internal

/**
 * A condition of a scanner step: started with the step, it lets a frame through [execute] or throws; stopping the step
 * resets it.
 */
interface ScannerStepHandler<T> : SuspendConsumer<T>, ScannerLifecycle {

    suspend fun execute(data: T)

    fun reset() {}

    override fun stop() = reset()

    override suspend fun accept(data: T) = execute(data)
}
