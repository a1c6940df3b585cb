/*
 * Holds the schedule screen's inputs, with frequency defaulting to one-time and date to today's
 * local date. It writes them to a Parcel and reads them back by hand, in the same order. The
 * defaults apply only at construction; a restored instance keeps its stored date rather than
 * taking today's.
 */
package de.lanrovo.payment.v2.shared.schedule

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import java.time.LocalDate

data class TransferScheduleScreenParams(
    val frequency: TransferFrequency = TransferFrequency.OneTime,
    val date: LocalDate = LocalDate.now(),
    val isTodayDisabledInCalendar: Boolean,
    val isFromOverview: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by constant name, so valueOf on read throws IllegalArgumentException
        // if that constant no longer exists.
        out.writeString(frequency.name)
        out.writeSerializable(date)
        out.writeInt(if (isTodayDisabledInCalendar) 1 else 0)
        out.writeInt(if (isFromOverview) 1 else 0)
    }

    class TransferScheduleScreenParamsCreator : Parcelable.Creator<TransferScheduleScreenParams> {
        /**
         * Fields are read back in write order: name, date, then the two int-encoded flags.
         */
        override fun createFromParcel(parcel: Parcel): TransferScheduleScreenParams = TransferScheduleScreenParams(
            frequency = TransferFrequency.valueOf(parcel.readString()!!),
            date = parcel.readSerializable() as LocalDate,
            isTodayDisabledInCalendar = parcel.readInt() != 0,
            isFromOverview = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<TransferScheduleScreenParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferScheduleScreenParams> = TransferScheduleScreenParamsCreator()
    }
}
