/*
 * Wraps a count of seconds in an inline value that can travel through an Android parcel as a
 * single int.
 */
package de.lanrovo.payment.v2.transfer.domain.model.payoutv2

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmInline

@JvmInline
value class Second(val seconds: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seconds)
    }

    companion object CREATOR : Parcelable.Creator<Second> {
        /**
         * Must read exactly the one int that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = Second(parcel.readInt())

        override fun newArray(size: Int): Array<Second?> = arrayOfNulls(size)
    }
}
