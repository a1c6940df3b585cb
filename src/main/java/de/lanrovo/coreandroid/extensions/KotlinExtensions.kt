package de.lanrovo.coreandroid.extensions

import java.util.Optional

fun <T : Any> T?.toOptional(): Optional<T> = Optional.ofNullable(this)

/**
 * Makes a `when` used as a statement an expression, so the compiler checks that it is exhaustive.
 */
val <T> T.exhaustive: T
    get() = ExtensionsKt.getExhaustive(this)
