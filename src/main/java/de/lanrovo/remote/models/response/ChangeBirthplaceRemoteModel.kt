/*
 * Immutable pair of birthplace and birth country strings, compared by value.
 */
package de.lanrovo.remote.models.response

data class ChangeBirthplaceRemoteModel(
    val birthplace: String,
    val birthcountry: String
)
