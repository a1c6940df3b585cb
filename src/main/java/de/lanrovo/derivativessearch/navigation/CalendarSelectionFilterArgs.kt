/*
 * Passes an underlying ISIN, aggregated filters, an expiry selection and a product group type
 * between screens as one Parcelable. writeToParcel writes the four values in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must always
 * change together. The aggregated filters go inline through their own writeToParcel. The expiry
 * selection goes through writeParcelable, which also records its class.
 */
package de.lanrovo.derivativessearch.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.derivativessearch.presentation.filter.aggregated.AggregatedFilters
import de.lanrovo.derivativessearch.presentation.filter.expiry.v2.model.ExpiryFilterSelection
import de.lanrovo.instrument.domain.model.DerivativeInfo

data class CalendarSelectionFilterArgs(
    val underlyingIsin: String,
    val aggregatedFilters: AggregatedFilters,
    val expiryFilterSelection: ExpiryFilterSelection,
    val productGroupType: DerivativeInfo.ProductGroupType,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(underlyingIsin)
        // No type header is written here, so createFromParcel must read this exact position with
        // AggregatedFilters.CREATOR.
        aggregatedFilters.writeToParcel(parcel, flags)
        parcel.writeParcelable(expiryFilterSelection, flags)
        // The enum is stored by name, so renaming a constant makes valueOf throw when reading an
        // older parcel.
        parcel.writeString(productGroupType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<CalendarSelectionFilterArgs> {

                override fun createFromParcel(parcel: Parcel) =
                    CalendarSelectionFilterArgs(
                        underlyingIsin = parcel.readString()!!,
                        aggregatedFilters = AggregatedFilters.CREATOR.createFromParcel(parcel),
                        expiryFilterSelection = parcel.readParcelable<ExpiryFilterSelection>(
                            CalendarSelectionFilterArgs::class.java.classLoader
                        )!!,
                        productGroupType = DerivativeInfo.ProductGroupType.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<CalendarSelectionFilterArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
