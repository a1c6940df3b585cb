/*
 * Bundles a transfer's amount, currency, contact, recipient, date and frequency into one
 * Parcelable for the overview screen. writeToParcel and createFromParcel must handle the fields in
 * the same order, because a parcel carries no field names.
 */
package de.lanrovo.payment.v2.transfer.presentation.overview

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.RecipientModel
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.TransferFrequency
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

data class TransferOverviewScreenParams(
    val amount: BigDecimal,
    val currency: Currency,
    val selectedContact: ContactModel,
    val recipient: RecipientModel,
    val selectedDate: LocalDate,
    val frequency: TransferFrequency
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, so any change here needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(amount)
        parcel.writeSerializable(currency)
        parcel.writeParcelable(selectedContact, flags)
        parcel.writeParcelable(recipient, flags)
        parcel.writeSerializable(selectedDate)
        // The frequency is written as its enum name, so the valueOf call in createFromParcel
        // throws if a constant is renamed.
        parcel.writeString(frequency.name)
    }

    companion object CREATOR : Parcelable.Creator<TransferOverviewScreenParams> {
        override fun createFromParcel(parcel: Parcel): TransferOverviewScreenParams {
            // The non-null asserts and casts throw if the parcel lacks a value or holds another
            // type.
            return TransferOverviewScreenParams(
                amount = parcel.readSerializable() as BigDecimal,
                currency = parcel.readSerializable() as Currency,
                selectedContact = parcel.readParcelable(TransferOverviewScreenParams::class.java.classLoader)!!,
                recipient = parcel.readParcelable(TransferOverviewScreenParams::class.java.classLoader)!!,
                selectedDate = parcel.readSerializable() as LocalDate,
                frequency = TransferFrequency.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<TransferOverviewScreenParams?> {
            return arrayOfNulls(size)
        }
    }
}
