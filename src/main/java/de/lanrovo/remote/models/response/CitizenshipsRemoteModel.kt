/*
 * Pairs one country code with a flag saying whether it is primary.
 */
package de.lanrovo.remote.models.response

data class CitizenshipsRemoteModel(
    val countryCode: String,
    val primary: Boolean
)
