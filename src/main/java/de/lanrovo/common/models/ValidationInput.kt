/*
 * Wraps an input as either validate-only or submit.
 */
package de.lanrovo.common.models

sealed class ValidationInput<T>(val data: T) {

    data class ValidationOnly<T>(val input: T) : ValidationInput<T>(input)

    data class Submit<T>(val input: T) : ValidationInput<T>(input)
}
