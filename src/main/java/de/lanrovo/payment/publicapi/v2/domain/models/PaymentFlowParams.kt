/*
 * Bundles available and stored payment methods with customer data. Both lists are written as a
 * count followed by headerless entries, so reading must use each element type's own creator in the
 * same sequence.
 */
package de.lanrovo.payment.publicapi.v2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentFlowParams(
    val availablePaymentMethods: List<PaymentMethod.Available>,
    val storedPaymentMethods: List<PaymentMethod.Stored>,
    val customerData: CustomerData,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Example: two available and no stored methods produce the int 2, two Available records, the
     * int 0, then the customer fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(availablePaymentMethods.size)
        availablePaymentMethods.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(storedPaymentMethods.size)
        storedPaymentMethods.forEach { it.writeToParcel(parcel, flags) }
        customerData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentFlowParams> {
        override fun createFromParcel(parcel: Parcel): PaymentFlowParams {
            // List(n) calls the creator n times in order; zero yields an empty list, and a
            // negative count throws.
            val methodSize = parcel.readInt()
            val availableMethods = List(methodSize) {
                PaymentMethod.Available.CREATOR.createFromParcel(parcel)
            }
            val storedSize = parcel.readInt()
            val storedMethods = List(storedSize) {
                PaymentMethod.Stored.CREATOR.createFromParcel(parcel)
            }
            val customerData = CustomerData.CREATOR.createFromParcel(parcel)
            return PaymentFlowParams(availableMethods, storedMethods, customerData)
        }

        override fun newArray(size: Int): Array<PaymentFlowParams?> {
            return arrayOfNulls(size)
        }
    }
}
