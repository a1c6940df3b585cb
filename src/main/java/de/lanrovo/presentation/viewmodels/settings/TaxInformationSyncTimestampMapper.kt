/*
 * Returns the overview's tax information sync timestamp unchanged, as a nullable Long.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object TaxInformationSyncTimestampMapper : Function<SettingsOverview, Long?> {
    override fun apply(overview: SettingsOverview) = overview.taxInformationSyncTimestamp
}
