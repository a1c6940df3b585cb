/*
 * Immutable first and last name pair; neither field may be null.
 */
package de.lanrovo.remote.models.response

data class ChangeNameRemoteModel(
    val first: String,
    val last: String
)
