/*
 * Supplies the app's caching layer, creating a new CachingAndroid on every call.
 */
package com.sdk.growthbook.sandbox

object CachingImpl {
    fun getLayer(): CachingLayer = CachingAndroid()
}
