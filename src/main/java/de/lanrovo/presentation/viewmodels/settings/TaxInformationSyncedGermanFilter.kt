/*
 * Returns true only when a tax sync timestamp exists and the jurisdiction is DE; unlike
 * TaxInformationSyncedFilter, it yields a Boolean instead of filtering.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object TaxInformationSyncedGermanFilter : Function<SettingsOverview, Boolean> {
    override fun apply(overview: SettingsOverview) = overview.taxInformationSyncTimestamp != null &&
            overview.jurisdiction.region == Region.DE
}
