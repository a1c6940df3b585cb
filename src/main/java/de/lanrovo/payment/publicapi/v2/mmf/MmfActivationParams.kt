/*
 * Packs the inputs for an activation into a Parcel and restores them. The fields are written in a
 * fixed order: two strings, then a date and two decimals as Serializable, then an optional
 * TriggerSource. The private constructor must read in that same order.
 */
package de.lanrovo.payment.publicapi.v2.mmf

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDate

data class MmfActivationParams(
    val accountId: String,
    val caUrl: String,
    val trIbanAvailableDate: LocalDate,
    val userCurrentInterest: BigDecimal,
    val userMaxInterest: BigDecimal,
    val triggerSource: TriggerSource?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountId)
        out.writeString(caUrl)
        out.writeSerializable(trIbanAvailableDate)
        out.writeSerializable(userCurrentInterest)
        out.writeSerializable(userMaxInterest)
        // A nullable enum is written as a 0 or 1 presence flag, followed by the constant's name
        // only when the flag is 1.
        if (triggerSource == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(triggerSource.name)
        }
    }

    /**
     * The `!!` and `as` casts throw if the parcel was written in a different field order.
     * TriggerSource.valueOf throws IllegalArgumentException if the stored name no longer matches
     * any constant.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as BigDecimal,
        parcel.readSerializable() as BigDecimal,
        if (parcel.readInt() == 0) null else TriggerSource.valueOf(parcel.readString()!!)
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MmfActivationParams> = object : Parcelable.Creator<MmfActivationParams> {
            override fun createFromParcel(parcel: Parcel) = MmfActivationParams(parcel)
            override fun newArray(size: Int): Array<MmfActivationParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
