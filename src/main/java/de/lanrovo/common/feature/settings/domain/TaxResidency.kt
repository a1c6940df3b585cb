/*
 * Parcelable pairing of a Region with an optional tin string, storable in Bundles.
 */
package de.lanrovo.common.feature.settings.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import de.lanrovo.common.feature.models.Region

@Parcelize
data class TaxResidency(
    val region: Region,
    val tin: String?,
) : Parcelable
