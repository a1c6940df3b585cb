/*
 * Same test as AddTaxIdMissingFilter: it passes only when the main tax residency's tin is null or
 * empty.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Predicate

object ShowTaxIdMissingFilter : Predicate<SettingsOverview> {
    override fun test(overview: SettingsOverview): Boolean = overview.mainTaxResidency.tin.isNullOrEmpty()
}
