/*
 * Two payment kinds share a sealed Parcelable parent that has no creator of its own, so each
 * subclass parcels itself and supplies its own CREATOR.
 */
package de.lanrovo.payment.publicapi.v2.domain.models

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

sealed class Payment : Parcelable {

    /**
     * balance may be null; writeSerializable accepts null and the nullable cast reads it back as
     * null.
     */
    data class Cash(val balance: BigDecimal?) : Payment() {
        constructor(parcel: Parcel) : this(parcel.readSerializable() as BigDecimal?)

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(balance)
        }

        companion object CREATOR : Parcelable.Creator<Cash> {
            override fun createFromParcel(parcel: Parcel): Cash {
                return Cash(parcel)
            }

            override fun newArray(size: Int): Array<Cash?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Disbursement(
        val paymentMethod: PaymentMethod,
        val customerData: CustomerData,
    ) : Payment() {
        /**
         * paymentMethod carries a class header from writeParcelable and is resolved with this
         * class's loader, while customerData is written inline with no header, so it is read
         * straight through CustomerData's creator; swapping the two steps breaks both reads.
         */
        constructor(parcel: Parcel) : this(
            parcel.readParcelable<PaymentMethod>(Disbursement::class.java.classLoader)!!,
            CustomerData.CREATOR.createFromParcel(parcel),
        )

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(paymentMethod, flags)
            customerData.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Disbursement> {
            override fun createFromParcel(parcel: Parcel): Disbursement {
                return Disbursement(parcel)
            }

            override fun newArray(size: Int): Array<Disbursement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
