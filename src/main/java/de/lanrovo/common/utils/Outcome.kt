/*
 * Holds either a success value or an error; isValid is true only for Value.
 */
package de.lanrovo.common.utils

sealed class Outcome<out V, out E> {
    val isValid: Boolean
        get() = this is Value

    data class Value<out V>(val value: V) : Outcome<V, Nothing>()

    data class Error<out E>(val error: E) : Outcome<Nothing, E>()
}
