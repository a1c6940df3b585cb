/*
 * Returns true only for a DE jurisdiction that has a non-null tax exemption order; as a Function
 * rather than a Predicate, it maps the overview instead of filtering it.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function

object TaxExemptionGermanFilter : Function<SettingsOverview, Boolean> {
    override fun apply(
        overview: SettingsOverview
    ): Boolean = overview.taxExemptionOrder != null &&
            overview.jurisdiction.region == Region.DE
}
