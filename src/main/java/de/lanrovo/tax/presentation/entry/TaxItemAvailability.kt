/*
 * Models a region's tax entry as Add or Exist, both Parcelable, with the companion builder picking
 * the variant from whether a TIN is given.
 */
package de.lanrovo.tax.presentation.entry

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import kotlinx.parcelize.Parcelize

sealed class TaxItemAvailability : Parcelable {
    abstract val region: Region
    abstract val tin: String?

    @Parcelize
    data class Add(override val region: Region, override val tin: String? = null) :
        TaxItemAvailability()

    @Parcelize
    data class Exist(override val region: Region, override val tin: String?) : TaxItemAvailability()

    companion object Builder {
        // Any non-null tin yields Exist; null yields Add, whose tin then defaults to null.
        fun build(tin: String?, region: Region) = when {
            tin != null -> Exist(region, tin)
            else -> Add(region)
        }
    }
}
