/*
 * Carries the tax-residency regions and a skip flag between screens as a Parcelable. writeToParcel
 * writes previous region, new region, then the flag, and Creator reads them back in that same
 * order.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.presentation.tin.entertin

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class EnterTinArgs(
    val previousRegion: Region?,
    val newRegion: Region,
    val skippable: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(previousRegion, flags)
        out.writeParcelable(newRegion, flags)
        // A Parcel has no boolean write here, so the flag goes in as 1 or 0 and is read back as
        // true for any nonzero value.
        out.writeInt(if (skippable) 1 else 0)
    }
    class Creator : Parcelable.Creator<EnterTinArgs> {
        override fun createFromParcel(parcel: Parcel): EnterTinArgs {
            // previousRegion may be null, but newRegion is forced with !!, so a parcel holding
            // null there throws.
            return EnterTinArgs(
                previousRegion = parcel.readParcelable(EnterTinArgs::class.java.classLoader),
                newRegion = parcel.readParcelable<Region>(EnterTinArgs::class.java.classLoader)!!,
                skippable = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out EnterTinArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterTinArgs> = Creator()
    }
}
