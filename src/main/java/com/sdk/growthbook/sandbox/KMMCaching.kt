/*
 * Adds typed read and write helpers to any CachingLayer, converting values to and from JSON
 * elements with the given serializer.
 */
package com.sdk.growthbook.sandbox

import java.io.FileNotFoundException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

@Throws(FileNotFoundException::class)
internal fun <T> CachingLayer.getData(fileName: String, serializer: KSerializer<T>): T? {
    // A missing entry returns null before any decoding; content that does not match the serializer
    // makes Json throw instead.
    val content = getContent(fileName) ?: return null
    return Json.decodeFromJsonElement<T>(serializer, content)
}

internal fun <T> CachingLayer.putData(fileName: String, content: T, serializer: KSerializer<T>) {
    saveContent(fileName, Json.encodeToJsonElement(serializer, content))
}
