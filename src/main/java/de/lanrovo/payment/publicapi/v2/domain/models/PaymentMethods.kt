/*
 * Carries the customer's available and stored payment methods across an Android Parcel.
 * writeToParcel writes each list as an int count followed by that many entries, each written by
 * the entry's own writeToParcel. The private Parcel constructor reads them back in the same order,
 * available first and then stored, through each entry type's CREATOR. The companion CREATOR is how
 * the framework reaches that constructor.
 */
package de.lanrovo.payment.publicapi.v2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethods(
    val availablePaymentMethods: List<PaymentMethod.Available>,
    val storedPaymentMethods: List<PaymentMethod.Stored>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count prefix tells the reader how many entries follow; an empty list writes just 0.
        out.writeInt(availablePaymentMethods.size)
        availablePaymentMethods.forEach { it.writeToParcel(out, flags) }

        // Stored methods must come after every available entry, because the constructor reads in
        // this exact order.
        out.writeInt(storedPaymentMethods.size)
        storedPaymentMethods.forEach { it.writeToParcel(out, flags) }
    }

    private constructor(parcel: Parcel) : this(
        mutableListOf<PaymentMethod.Available>().apply {
            // With a count of 0, repeat runs no times and the list stays empty.
            val availablePaymentMethodSize = parcel.readInt()
            repeat(availablePaymentMethodSize) {
                add(PaymentMethod.Available.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<PaymentMethod.Stored>().apply {
            val storedPaymentMethodSize = parcel.readInt()
            repeat(storedPaymentMethodSize) {
                add(PaymentMethod.Stored.CREATOR.createFromParcel(parcel))
            }
        }
    )

    companion object {
        // @JvmField exposes CREATOR as a static Java field, which Parcelable requires.
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethods> = object : Parcelable.Creator<PaymentMethods> {
            override fun createFromParcel(parcel: Parcel) = PaymentMethods(parcel)
            override fun newArray(size: Int): Array<PaymentMethods?> {
                return arrayOfNulls(size)
            }
        }
    }
}
