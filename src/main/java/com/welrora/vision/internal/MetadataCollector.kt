/*
 * Gathers LongValueHolder entries into a synchronized list; value returns a copy, so readers do
 * not see later additions.
 */
package com.welrora.vision.internal

import java.util.Collections

internal class MetadataCollector() : CallbackSource<List<LongValueHolder>>,
    SuspendConsumer<LongValueHolder> {
    private val metadatas = Collections.synchronizedList(mutableListOf<LongValueHolder>())

    override val value: List<LongValueHolder>
        get() = metadatas.toList()

    override suspend fun accept(value: LongValueHolder) {
        metadatas.add(value)
    }
}
