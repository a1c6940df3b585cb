/*
 * Holds total, pending and available amounts as three BigDecimals, written as Serializable in that
 * order and read back by the private constructor. It also derives isAllPending.
 */
package de.lanrovo.payment.publicapi.v2.payout

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PayoutAvailabilityParams(
    val total: BigDecimal,
    val pending: BigDecimal,
    val available: BigDecimal
) : Parcelable {
    /**
     * This value is computed at construction and never parcelled, so it is rebuilt on
     * unparcelling. BigDecimal comparison ignores scale, so total 50.00 and pending 50 give true;
     * total 80 with pending 30 gives false.
     */
    val isAllPending: Boolean = total <= pending

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(total)
        out.writeSerializable(pending)
        out.writeSerializable(available)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutAvailabilityParams> = object : Parcelable.Creator<PayoutAvailabilityParams> {
            override fun createFromParcel(parcel: Parcel) = PayoutAvailabilityParams(parcel)
            override fun newArray(size: Int): Array<PayoutAvailabilityParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
