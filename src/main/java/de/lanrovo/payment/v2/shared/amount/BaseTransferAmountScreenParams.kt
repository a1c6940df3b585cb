/*
 * Carries the inputs for the transfer amount screen and writes them to and reads them from a
 * Parcel by hand instead of through generated code. writeToParcel and the nested creator must
 * handle the fields in the same order: the credentials through their own parcel code, then an int
 * flag, then three Serializable values, then the contact as a Parcelable. The CREATOR field hands
 * Android the creator it uses to rebuild the object.
 */
package de.lanrovo.payment.v2.shared.amount

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.transfer.domain.model.ContactModel
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import java.math.BigDecimal
import java.util.Currency
import kotlinx.parcelize.parcelableCreator

data class BaseTransferAmountScreenParams(
    val selectedPaymentCredentials: SelectedPaymentCredentials.AvailableBalance,
    val supportFractionalInput: Boolean,
    val availableCash: BigDecimal,
    val prefillAmount: BigDecimal? = null,
    val currency: Currency,
    val selectedContact: ContactModel,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        selectedPaymentCredentials.writeToParcel(out, flags)
        // Parcel has no boolean write here, so true becomes 1 and false becomes 0; the reader
        // treats any nonzero int as true.
        out.writeInt(if (supportFractionalInput) 1 else 0)
        out.writeSerializable(availableCash)
        // prefillAmount may be null; writeSerializable accepts null, and the reader casts back to
        // a nullable BigDecimal.
        out.writeSerializable(prefillAmount)
        out.writeSerializable(currency)
        out.writeParcelable(selectedContact, flags)
    }

    class BaseTransferAmountScreenParamsCreator : Parcelable.Creator<BaseTransferAmountScreenParams> {
        /**
         * Reads fields in exactly the write order; a parcel without a contact fails at the !! with
         * a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BaseTransferAmountScreenParams = BaseTransferAmountScreenParams(
            selectedPaymentCredentials = parcelableCreator<SelectedPaymentCredentials.AvailableBalance>().createFromParcel(parcel),
            supportFractionalInput = parcel.readInt() != 0,
            availableCash = parcel.readSerializable() as BigDecimal,
            prefillAmount = parcel.readSerializable() as BigDecimal?,
            currency = parcel.readSerializable() as Currency,
            selectedContact = parcel.readParcelable(BaseTransferAmountScreenParams::class.java.classLoader)!!,
        )

        override fun newArray(size: Int): Array<BaseTransferAmountScreenParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseTransferAmountScreenParams> = BaseTransferAmountScreenParamsCreator()
    }
}
