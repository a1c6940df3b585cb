/*
 * Declares an exception type with no message, cause or extra state.
 */
package de.lanrovo.common.feature.domain.error

class NotModifiedException : Exception()
