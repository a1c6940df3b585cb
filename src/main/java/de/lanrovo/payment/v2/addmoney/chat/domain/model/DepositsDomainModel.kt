/*
 * Wraps a list of deposits and parcels it as a count, followed by each deposit's fields written
 * inline by DepositDomainModel. Reading takes the count and then calls DepositDomainModel.CREATOR
 * that many times, so both sides depend on that class's field layout.
 */
package de.lanrovo.payment.v2.addmoney.chat.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class DepositsDomainModel(val deposits: List<DepositDomainModel>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the reader how many entries follow. For example, two deposits
        // write 2, then two runs of fields.
        dest.writeInt(deposits.size)
        deposits.forEach { deposit -> deposit.writeToParcel(dest, flags) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositsDomainModel> = object : Parcelable.Creator<DepositsDomainModel> {

            override fun createFromParcel(source: Parcel): DepositsDomainModel {
                val size = source.readInt()
                val depositsDomainModel = ArrayList<DepositDomainModel>(size)

                for (i in 0 until size) {
                    depositsDomainModel.add(DepositDomainModel.CREATOR.createFromParcel(source))
                }

                return DepositsDomainModel(depositsDomainModel)
            }

            override fun newArray(size: Int): Array<DepositsDomainModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
