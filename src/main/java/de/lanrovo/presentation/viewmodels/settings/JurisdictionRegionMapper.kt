/*
 * RxJava mapper that reduces an overview to its jurisdiction's region, the same value the German
 * filters here compare with Region.DE.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object JurisdictionRegionMapper : Function<SettingsOverview, Region> {
    override fun apply(overview: SettingsOverview): Region = overview.jurisdiction.region
}
