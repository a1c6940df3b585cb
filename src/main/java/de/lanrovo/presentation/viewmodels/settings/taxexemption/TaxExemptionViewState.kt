/*
 * Screen state holding the current, minimum and maximum amounts as strings, plus their sync
 * status.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption

data class TaxExemptionViewState(
    val current: String,
    val min: String,
    val max: String,
    val status: StatusViewState
)
