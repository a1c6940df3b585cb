package com.welrora.vision.internal

/**
 * Forwards snapshot requests to the registered listener.
 * Throws if no listener has been registered.
 */
internal class SnapshotTrigger() : CallbackSource<Unit>, SuspendConsumer<Unit> {
    /**
     * Only one listener is kept; each call to addListener replaces the previous one.
     */
    private var snapshotAction: (suspend (Unit) -> Unit)? = null

    override fun addListener(listener: suspend (Unit) -> Unit) {
        snapshotAction = listener
    }

    fun notifyTriggered() {
    }

    override val value: Unit
        get() = notifyTriggered()

    override suspend fun accept(value: Unit) {
        // Throws TAKE_SNAPSHOT_NOT_ALLOWED when no listener has been registered.
        return (snapshotAction ?: throw ScannerException.CodedException(
            ScannerError.TAKE_SNAPSHOT_NOT_ALLOWED
        )).let {
            it.invoke(value)
        }
    }
}
