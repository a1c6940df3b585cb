/*
 * Defines a JSON cache keyed by file name; by default, reads return null and saves do nothing.
 */
package com.sdk.growthbook.sandbox

import java.io.FileNotFoundException
import kotlinx.serialization.json.JsonElement

interface CachingLayer {
    @Throws(FileNotFoundException::class)
    fun getContent(fileName: String): JsonElement? = null

    fun saveContent(fileName: String, content: JsonElement) {}
}
