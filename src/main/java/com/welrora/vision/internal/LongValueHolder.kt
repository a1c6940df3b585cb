package com.welrora.vision.internal

/**
 * Sealed, so every subclass is known at compile time and when-expressions over it can be
 * exhaustive.
 */
internal sealed class LongValueHolder(open val value: Long)
