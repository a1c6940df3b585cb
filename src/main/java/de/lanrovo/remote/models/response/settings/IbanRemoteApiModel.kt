/*
 * Holds an IBAN with its bank name, plus a bic and logoUrl that may be null.
 */
package de.lanrovo.remote.models.response.settings

data class IbanRemoteApiModel(
    val iban: String,
    val bic: String?,
    val bankName: String,
    val logoUrl: String?,
)
