/*
 * Carries a zone and a from/to pair of longs through a Parcel, writing the zone as a Serializable
 * followed by the two longs, and the creator reads them back in that exact order.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZoneId

data class ExchangeTradingTime(
    val timeZoneId: ZoneId,
    val from: Long,
    val to: Long,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(timeZoneId)
        out.writeLong(from)
        out.writeLong(to)
    }

    class ExchangeTradingTimeCreator : Parcelable.Creator<ExchangeTradingTime> {
        /**
         * The cast fails if readSerializable yields null or a non-ZoneId, and the two readLong
         * calls must keep the from-then-to order used by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ExchangeTradingTime {
            return ExchangeTradingTime(
                timeZoneId = parcel.readSerializable() as ZoneId,
                from = parcel.readLong(),
                to = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<ExchangeTradingTime?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeTradingTime> = ExchangeTradingTimeCreator()
    }
}
