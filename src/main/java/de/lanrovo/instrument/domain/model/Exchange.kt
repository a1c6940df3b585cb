/*
 * Holds an exchange's id, name and time-zone id and moves them through an Android Parcel.
 * writeToParcel and the creator handle the three strings in the same order, so any field change
 * must touch both.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZoneId

data class Exchange(val id: String, val name: String, val timeZoneId: String) : Parcelable {
    /**
     * Parsed on every access. If timeZoneId is not a valid zone id and ZoneId.of throws, the
     * getter returns Europe/Berlin instead of failing.
     */
    val timeZone: ZoneId
        get() = runCatching { ZoneId.of(timeZoneId) }.getOrElse { ZoneId.of("Europe/Berlin") }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(timeZoneId)
    }

    class ExchangeCreator : Parcelable.Creator<Exchange> {
        override fun createFromParcel(parcel: Parcel): Exchange {
            return Exchange(
                id = parcel.readString() as String,
                name = parcel.readString() as String,
                timeZoneId = parcel.readString() as String,
            )
        }

        override fun newArray(size: Int): Array<Exchange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Exchange> = ExchangeCreator()
    }
}
