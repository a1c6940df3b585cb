/*
 * Carries three non-null document strings: account closing, imprint and address confirmation.
 */
package de.lanrovo.remote.models.response.settings

data class SupportDocumentsApiModel(
    val accountClosing: String,
    val imprint: String,
    val addressConfirmation: String,
)
