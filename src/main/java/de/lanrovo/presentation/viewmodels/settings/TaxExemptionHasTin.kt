/*
 * RxJava predicate that is true only when the main tax residency's TIN is neither null nor empty.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview

import io.reactivex.rxjava3.functions.Predicate

internal object TaxExemptionHasTin : Predicate<SettingsOverview> {
    override fun test(overview: SettingsOverview) = !overview.mainTaxResidency.tin.isNullOrEmpty()
}
