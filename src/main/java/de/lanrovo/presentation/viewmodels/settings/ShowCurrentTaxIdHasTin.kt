/*
 * RxJava predicate that passes a settings overview only when its main tax residency has a TIN that
 * is neither null nor empty.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview

import io.reactivex.rxjava3.functions.Predicate

internal object ShowCurrentTaxIdHasTin :
    Predicate<SettingsOverview> {
    override fun test(overview: SettingsOverview) = !overview.mainTaxResidency.tin.isNullOrEmpty()
}
