/*
 * Describes a transaction awaiting authentication, with an optional amount, an optional merchant
 * name and an optional date, and carries it through Parcels. writeToParcel and the creator must
 * agree field by field, because the Parcel holds no field names.
 */
package de.lanrovo.cardstransaction.publicapi.models

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.core.asset.AssetUrl
import java.time.LocalDateTime

data class TransactionAuthenticationInfo(
    val id: String,
    val transactionAmount: TransactionAmount?,
    val merchantName: String?,
    val date: LocalDateTime?,
    val deadLine: LocalDateTime,
    val lastFourPan: String,
    val image: AssetUrl
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0/1 flag marks whether an amount follows. The amount is written inline with no class
        // name, so the reader checks the flag and calls TransactionAmount.CREATOR directly.
        if (transactionAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transactionAmount.writeToParcel(dest, flags)
        }
        dest.writeString(merchantName)
        // A null date is written as a null Serializable and comes back as null. deadLine is cast
        // to a non-null type, so it must never be null.
        dest.writeSerializable(date)
        dest.writeSerializable(deadLine)
        dest.writeString(lastFourPan)
        dest.writeParcelable(image, flags)

    }

    class TransactionAuthenticationInfoCreator : Parcelable.Creator<TransactionAuthenticationInfo> {
        override fun createFromParcel(dest: Parcel) =
            TransactionAuthenticationInfo(
                dest.readString()!!,
                if (dest.readInt() == 0) null else TransactionAmount.CREATOR.createFromParcel(dest),
                dest.readString(),
                dest.readSerializable() as LocalDateTime?,
                dest.readSerializable() as LocalDateTime,
                dest.readString()!!,
                dest.readParcelable(TransactionAuthenticationInfo::class.java.classLoader)!!
            )

        override fun newArray(size: Int) = arrayOfNulls<TransactionAuthenticationInfo>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionAuthenticationInfo> = TransactionAuthenticationInfoCreator()
    }
}
