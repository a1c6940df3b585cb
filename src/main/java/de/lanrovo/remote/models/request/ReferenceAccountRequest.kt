/*
 * Immutable value holding one referenceAccount string, compared by that string's content.
 */
package de.lanrovo.remote.models.request

public data class ReferenceAccountRequest(
    val referenceAccount: String
)
