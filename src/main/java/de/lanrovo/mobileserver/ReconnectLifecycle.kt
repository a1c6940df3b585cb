/*
 * A lifecycle that begins in Started. reconnect briefly stops it and starts it again, which makes
 * Scarlet close the socket and reopen it.
 */
package de.lanrovo.mobileserver

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry

class ReconnectLifecycle(
    private val lifecycleRegistry: LifecycleRegistry
) : Lifecycle by lifecycleRegistry {

    init {
        lifecycleRegistry.onNext(Lifecycle.State.Started)
    }

    fun reconnect() {
        lifecycleRegistry.onNext(Lifecycle.State.Stopped.WithReason())
        lifecycleRegistry.onNext(Lifecycle.State.Started)
    }
}
