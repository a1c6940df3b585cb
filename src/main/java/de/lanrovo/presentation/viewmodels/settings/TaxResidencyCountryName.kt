/*
 * Maps a tax residency to the country name of its region, and serves as the transform when
 * residencies are joined.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.settings.domain.TaxResidency

internal object TaxResidencyCountryName : (TaxResidency) -> CharSequence {
    override fun invoke(residency: TaxResidency) = residency.region.countryName()
}
