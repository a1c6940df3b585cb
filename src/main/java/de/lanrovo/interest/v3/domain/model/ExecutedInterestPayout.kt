/*
 * Carries one executed interest payout and converts it to and from an Android Parcel.
 * writeToParcel emits the five fields in declaration order and the CREATOR reads them back in that
 * same order, so adding or moving a field means changing both.
 */
package de.lanrovo.interest.v3.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDate

data class ExecutedInterestPayout(
    val id: String,
    val payoutDate: LocalDate,
    val iconUrl: String,
    val netAmount: BigDecimal,
    val annualInterestRate: Float,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExecutedInterestPayout> {

        override fun createFromParcel(parcel: Parcel) = ExecutedInterestPayout(
            parcel.readString()!!, // id
            parcel.readSerializable()!! as LocalDate, // payoutDate
            parcel.readString()!!, // iconUrl
            parcel.readSerializable()!! as BigDecimal, // netAmount
            parcel.readFloat() // annualInterestRate
        )

        override fun newArray(size: Int) = arrayOfNulls<ExecutedInterestPayout>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // LocalDate and BigDecimal go through Java serialization, and the matching reads use !!,
        // so a null read throws instead of building the object.
        dest.writeSerializable(payoutDate)
        dest.writeString(iconUrl)
        dest.writeSerializable(netAmount)
        dest.writeFloat(annualInterestRate)
    }
}
