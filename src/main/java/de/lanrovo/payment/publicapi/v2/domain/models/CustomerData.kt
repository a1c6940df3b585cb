/*
 * Holds a customer's name and optional bank details, hand-written as Parcelable with a fixed
 * five-string field order.
 */
package de.lanrovo.payment.publicapi.v2.domain.models

import android.os.Parcel
import android.os.Parcelable

data class CustomerData(
    val firstName: String,
    val lastName: String,
    val virtualIban: String?,
    val bic: String?,
    val bankName: String?,
) : Parcelable {

    /**
     * Reads fields in writeToParcel's order; a null first or last name makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(virtualIban)
        parcel.writeString(bic)
        parcel.writeString(bankName)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the platform finds it as a static field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<CustomerData> {
        override fun createFromParcel(parcel: Parcel): CustomerData = CustomerData(parcel)
        override fun newArray(size: Int): Array<CustomerData?> = arrayOfNulls(size)
    }
}
