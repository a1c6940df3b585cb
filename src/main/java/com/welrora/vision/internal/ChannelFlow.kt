/*
 * Turns values pushed through send into a flow. onStart runs when collection begins, then values
 * pass one by one to the collector, and onStop runs however collection ends.
 */
package com.welrora.vision.internal

import java.io.Closeable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

internal abstract class ChannelFlow<T> : AbstractFlow<T>(), Closeable, CoroutineScope {

    abstract fun onStart()

    abstract fun onStop()

    /**
     * Capacity 0 makes a rendezvous channel, so send suspends until a collector takes the value.
     */
    private val channel = Channel<T>(0)

    override fun close() {
        channel.close()
        cancel()
    }

    suspend fun send(value: T) {
        channel.send(value)
    }

    override suspend fun collectSafely(collector: FlowCollector<T>) {
        onStart()
        try {
            channel.consumeAsFlow().collect(collector)
        } finally {
            onStop()
        }
    }
}
