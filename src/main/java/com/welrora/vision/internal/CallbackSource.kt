package com.welrora.vision.internal

interface CallbackSource<T> {
    val value: T

    fun addListener(function2: suspend (T) -> Unit) {}
}
