/*
 * Passes an overview only when its tax information sync timestamp is set, whatever its value, zero
 * included.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Predicate

object TaxInformationSyncedFilter : Predicate<SettingsOverview> {
    override fun test(it: SettingsOverview) = it.taxInformationSyncTimestamp != null
}
