/*
 * Parcelable argument carrying a region and a TIN that may be null.
 */
package de.lanrovo.tax.presentation.information

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaxInformationArgs(
    val region: Region,
    val tin: String?
): Parcelable
