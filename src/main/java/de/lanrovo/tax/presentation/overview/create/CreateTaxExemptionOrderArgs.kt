/*
 * Bundles a tax identification number and a Region into one Parcelable argument object.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: string first, then
 * region.
 */
package de.lanrovo.tax.presentation.overview.create

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class CreateTaxExemptionOrderArgs(
    val tin: String,
    val region: Region,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tin)
        // Region is written along with its class name, so readParcelable below can rebuild it
        // using this class's loader.
        parcel.writeParcelable(region, flags)
    }

    companion object CREATOR : Parcelable.Creator<CreateTaxExemptionOrderArgs> {
        override fun createFromParcel(parcel: Parcel): CreateTaxExemptionOrderArgs {
            return CreateTaxExemptionOrderArgs(
                tin = parcel.readString()!!,
                region = parcel.readParcelable(CreateTaxExemptionOrderArgs::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<CreateTaxExemptionOrderArgs?> {
            return arrayOfNulls(size)
        }
    }
}
