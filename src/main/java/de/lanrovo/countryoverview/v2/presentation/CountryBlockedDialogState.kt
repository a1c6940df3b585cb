package de.lanrovo.countryoverview.v2.presentation

/**
 * Whether the dialog that tells that a country cannot be chosen is shown.
 */
sealed class CountryBlockedDialogState {
    object Hidden : CountryBlockedDialogState()
    object Shown : CountryBlockedDialogState()
}
