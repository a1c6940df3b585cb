/*
 * Holds one scheduled transfer's id, recipient id, amount, next execution date and frequency as an
 * immutable value that can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: two strings, the amount parcelable, the
 * date as a Serializable, then the frequency's enum name.
 */
package de.lanrovo.payment.v2.stmanagement.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.domain.models.MoneyModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import java.time.LocalDate

data class ScheduledTransferDetailDomainModel(
    val id: String,
    val recipientId: String,
    val amount: MoneyModel,
    val nextExecutionDate: LocalDate,
    val frequency: TransferFrequency,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(recipientId)
        writeParcelable(amount, flags)
        writeSerializable(nextExecutionDate)
        writeString(frequency.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduledTransferDetailDomainModel> =
            object : Parcelable.Creator<ScheduledTransferDetailDomainModel> {
                // Each read depends on the writer's order. The !! and the LocalDate cast throw if
                // a field was written as null or as another type. valueOf throws
                // IllegalArgumentException when the stored name matches no TransferFrequency
                // constant, for example if a constant is renamed between writing and reading.
                override fun createFromParcel(parcel: Parcel): ScheduledTransferDetailDomainModel {
                    return ScheduledTransferDetailDomainModel(
                        id = parcel.readString()!!,
                        recipientId = parcel.readString()!!,
                        amount = parcel.readParcelable<MoneyModel>(ScheduledTransferDetailDomainModel::class.java.classLoader)!!,
                        nextExecutionDate = parcel.readSerializable() as LocalDate,
                        frequency = TransferFrequency.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int) =
                    arrayOfNulls<ScheduledTransferDetailDomainModel>(size)
            }
    }
}
