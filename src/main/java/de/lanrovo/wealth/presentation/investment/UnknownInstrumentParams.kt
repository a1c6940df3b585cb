/*
 * Carries an instrument's id and type, plus an optional name, average buy-in and net size, so the
 * object can be passed through an Android Parcel. writeToParcel and CREATOR write and read the
 * five fields in one fixed order, and the enum is sent as its constant name.
 */
package de.lanrovo.wealth.presentation.investment

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import java.math.BigDecimal

data class UnknownInstrumentParams(
    val averageBuyIn: BigDecimal?,
    val instrumentId: String,
    val instrumentType: InstrumentType,
    val name: String?,
    val netSize: BigDecimal?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(averageBuyIn)
        writeString(instrumentId)
        writeString(instrumentType.name)
        writeString(name)
        writeSerializable(netSize)
    }

    companion object {
        /**
         * Kept as a static field because Android looks up CREATOR by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownInstrumentParams> =
            object : Parcelable.Creator<UnknownInstrumentParams> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    UnknownInstrumentParams(
                        averageBuyIn = readSerializable() as BigDecimal?,
                        instrumentId = readString()!!,
                        instrumentType = InstrumentType.valueOf(readString()!!),
                        name = readString(),
                        netSize = readSerializable() as BigDecimal?
                    )
                }
                override fun newArray(size: Int) = arrayOfNulls<UnknownInstrumentParams?>(size)
            }
    }
}
