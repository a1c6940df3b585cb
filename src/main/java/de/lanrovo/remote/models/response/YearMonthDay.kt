/*
 * Wraps one Date and makes it Parcelable by hand: writeToParcel stores it as a Serializable, and
 * CREATOR reads it back.
 */
package de.lanrovo.remote.models.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class YearMonthDay(
        val date: Date
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
    }

    companion object CREATOR : Parcelable.Creator<YearMonthDay> {
        /**
         * The cast throws if the parcel holds anything but a Date at this position.
         */
        override fun createFromParcel(parcel: Parcel) = YearMonthDay(
                parcel.readSerializable() as Date
        )

        override fun newArray(size: Int): Array<YearMonthDay?> = arrayOfNulls(size)
    }
}
