/*
 * Holds one deposit (statement id, amount, creation date, status) for Android Parcel transport.
 * Amount and date travel as serialized objects, and status travels as its enum name.
 */
package de.lanrovo.payment.v2.addmoney.chat.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.v2.addmoney.chat.data.remote.model.DepositStatus
import java.math.BigDecimal
import java.time.LocalDate

data class DepositDomainModel(
    val statementId: String,
    val amount: BigDecimal,
    val createdAt: LocalDate,
    val status: DepositStatus
) : Parcelable {

    /**
     * A Parcel stores no field names, so these writes must stay in the same order as the reads in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statementId)
        dest.writeSerializable(amount)
        dest.writeSerializable(createdAt)
        dest.writeString(status.name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositDomainModel> = object : Parcelable.Creator<DepositDomainModel> {

            // A null string fails at `!!`. A status name that DepositStatus does not define makes
            // `valueOf` throw.
            override fun createFromParcel(source: Parcel) = DepositDomainModel(
                source.readString()!!,
                source.readSerializable() as BigDecimal,
                source.readSerializable() as LocalDate,
                DepositStatus.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<DepositDomainModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
