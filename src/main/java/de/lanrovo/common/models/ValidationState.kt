/*
 * Results of validateOrSubmit; Valid and Submit carry the value, and Invalid carries any data.
 */
package de.lanrovo.common.models

sealed class ValidationState {

    data class Valid<T>(val data: T) : ValidationState()

    object Unchecked : ValidationState()

    object GenericHint : ValidationState()

    data class Invalid(val data: Any) : ValidationState()

    data class Submit<T>(val data: T) : ValidationState()

}
