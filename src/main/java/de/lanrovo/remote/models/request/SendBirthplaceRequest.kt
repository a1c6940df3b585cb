/*
 * Immutable pair of birthplace and birthcountry strings, both required and non-null.
 */
package de.lanrovo.remote.models.request

public data class SendBirthplaceRequest(
    val birthplace: String,
    val birthcountry: String
)
