/*
 * Parcelable argument holding the main tax residency and a nullable old region, generated through
 * Parcelize.
 */
package de.lanrovo.tax.presentation.countrysearch

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountrySearchRootArgs(
    val mainTaxResidency: TaxResidency,
    val oldRegion: Region?,
) : Parcelable
