/*
 * Parcelable pairing of a region with a required, non-null TIN string.
 */
package de.lanrovo.tax.presentation.information

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import kotlinx.parcelize.Parcelize

@Parcelize
data class AffectedTaxResidency(val region: Region, val tin: String) : Parcelable
