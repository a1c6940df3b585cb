package com.welrora.vision.internal

/** A consumer that hands each value to [block]. */
internal fun <T> consumerOf(block: suspend (T) -> Unit): SuspendConsumer<T> = object : SuspendConsumer<T> {
    override suspend fun accept(data: T) = block(data)
}
