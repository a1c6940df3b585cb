/*
 * A current value, with a listener hook whose default ignores listeners.
 */
package com.welrora.vision.internal

interface CallbackSource<T> {
    val value: T

    fun addListener(listener: suspend (T) -> Unit) {}
}
