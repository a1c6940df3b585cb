/*
 * Holds the IBAN string that mapToIban wraps into RemoteSettingsModel.Iban.
 */
package de.lanrovo.common.feature.settings.api.models.api

data class IbanRemoteApiModel(
    val iban: String
)
