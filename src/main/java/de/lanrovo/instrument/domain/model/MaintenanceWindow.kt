/*
 * Describes a trading maintenance period and whether buying or selling stays possible during it,
 * and can be passed as a Parcelable. writeToParcel and ParcelCreator must keep the same field
 * order, and the booleans travel as ints 1 or 0.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class MaintenanceWindow(
    val maintenanceType: MaintenanceType,
    val validFrom: LocalDateTime,
    val validUntil: LocalDateTime,
    val message: String,
    val buyAllowed: Boolean,
    val sellAllowed: Boolean,
) : Parcelable {

    class ParcelCreator : Parcelable.Creator<MaintenanceWindow> {
        /**
         * Any non-zero int reads as true; a null type or message string fails on !!.
         */
        override fun createFromParcel(parcel: Parcel): MaintenanceWindow = MaintenanceWindow(
            MaintenanceType.valueOf(parcel.readString()!!),
            parcel.readSerializable() as LocalDateTime,
            parcel.readSerializable() as LocalDateTime,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<MaintenanceWindow?> = arrayOfNulls(size)
    }

    enum class MaintenanceType {
        ADHOC,
        SCHEDULED,
        ONGOING,
    }

    /**
     * Compares only the date parts, so 08:00 to 23:59 on one day is true, while a window ending at
     * 00:30 the next day is false.
     */
    fun endsOnTheSameDay(): Boolean = validFrom.toLocalDate() == validUntil.toLocalDate()

    /**
     * A SCHEDULED window allows buying whatever buyAllowed says; the other types follow the flag,
     * and userCanSell applies the same rule to selling.
     */
    fun userCanBuy(): Boolean = maintenanceType == MaintenanceType.SCHEDULED || buyAllowed

    fun userCanSell(): Boolean = maintenanceType == MaintenanceType.SCHEDULED || sellAllowed

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        parcel.writeString(maintenanceType.name)
        parcel.writeSerializable(validFrom)
        parcel.writeSerializable(validUntil)
        parcel.writeString(message)
        parcel.writeInt(if (buyAllowed) 1 else 0)
        parcel.writeInt(if (sellAllowed) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MaintenanceWindow> = ParcelCreator()
    }
}
