package de.lanrovo.payment.publicapi.v2.payout

import android.os.Parcel
import android.os.Parcelable

/**
 * An IBAN as the backend sends it. Written into a parcel as its plain string.
 */
data class IBAN(val value: String) : Parcelable {

    override fun toString(): String = value

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<IBAN> {
        override fun createFromParcel(parcel: Parcel): IBAN = IBAN(parcel.readString()!!)

        override fun newArray(size: Int): Array<IBAN?> = arrayOfNulls(size)
    }
}
