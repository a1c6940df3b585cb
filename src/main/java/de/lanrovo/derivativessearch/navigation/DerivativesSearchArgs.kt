/*
 * Holds the underlying ISIN for the derivatives search, plus an optional product group and an
 * optional option type. Both sides use the same order: the ISIN, then the product group's flag and
 * name, then the option type's flag and name. Reading a field out of order puts every later read
 * out of step.
 */
package de.lanrovo.derivativessearch.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.instrument.domain.model.option.OptionType
import de.lanrovo.instrument.domain.model.DerivativeInfo

data class DerivativesSearchArgs(
    val underlyingIsin: String,
    val selectedProductGroupType: DerivativeInfo.ProductGroupType? = null,
    val selectedOptionType: OptionType? = null
) : Parcelable {
    // Nullable enums are written as a presence flag (0 or 1) followed by the enum name.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(underlyingIsin)
        
        if (selectedProductGroupType != null) {
            parcel.writeInt(1)
            parcel.writeString(selectedProductGroupType.name)
        } else {
            parcel.writeInt(0)
        }

        if (selectedOptionType != null) {
            parcel.writeInt(1)
            parcel.writeString(selectedOptionType.name)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DerivativesSearchArgs> {
            override fun createFromParcel(parcel: Parcel) = DerivativesSearchArgs(
                underlyingIsin = parcel.readString()!!,
                selectedProductGroupType = parcel.readInt().let { if (it != 0) DerivativeInfo.ProductGroupType.valueOf(parcel.readString()!!) else null },
                selectedOptionType = parcel.readInt().let { if (it != 0) OptionType.valueOf(parcel.readString()!!) else null }
            )

            override fun newArray(size: Int): Array<DerivativesSearchArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
