/*
 * Carries one boolean flag across Parcels: writeToParcel stores it as an int, and CREATOR rebuilds
 * it.
 */
package de.lanrovo.payment.v2.mmf.presentation.moneyallocation.breakdown

import android.os.Parcel
import android.os.Parcelable

data class MmfCashBreakdownNodeParams(val withMonthlyAverage: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as an int, 1 for true and 0 for false.
        out.writeInt(if (withMonthlyAverage) 1 else 0)
    }

    object MmfCashBreakdownNodeParamsCreator : Parcelable.Creator<MmfCashBreakdownNodeParams> {
        /**
         * Any nonzero int reads as true, so 1 gives true and 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel) = MmfCashBreakdownNodeParams(
            withMonthlyAverage = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<MmfCashBreakdownNodeParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MmfCashBreakdownNodeParams> = MmfCashBreakdownNodeParamsCreator
    }
}
