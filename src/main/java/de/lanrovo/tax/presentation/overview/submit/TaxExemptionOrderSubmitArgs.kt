/*
 * Packs an amount, a TaxExemptionOrderValidUntil choice and a tax identification number into one
 * Parcelable. The reader in CREATOR takes the fields back in exactly the write order: amount,
 * type, tin.
 */
package de.lanrovo.tax.presentation.overview.submit

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.tax.domain.model.TaxExemptionOrderValidUntil
import java.math.BigDecimal

data class TaxExemptionOrderSubmitArgs(
    val amount: BigDecimal,
    val type: TaxExemptionOrderValidUntil,
    val tin: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // BigDecimal is not Parcelable, so it travels through Java serialization and is cast back
        // when read.
        parcel.writeSerializable(amount)
        parcel.writeParcelable(type, flags)
        parcel.writeString(tin)
    }

    companion object CREATOR : Parcelable.Creator<TaxExemptionOrderSubmitArgs> {
        override fun createFromParcel(parcel: Parcel): TaxExemptionOrderSubmitArgs {
            // Any null read fails here, because the non-null cast and the !! operators throw
            // instead of building a partial object.
            return TaxExemptionOrderSubmitArgs(
                amount = parcel.readSerializable() as BigDecimal,
                type = parcel.readParcelable(TaxExemptionOrderSubmitArgs::class.java.classLoader)!!,
                tin = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaxExemptionOrderSubmitArgs?> {
            return arrayOfNulls(size)
        }
    }
}
