/*
 * Carries a terms model and an actionable-notification flag through an Android Parcel. The flag is
 * written as an int and the nested model with writeParcelable. CREATOR reads them back in the same
 * order.
 */
package de.lanrovo.payment.v2.activation.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.activation.domain.model.ActivationTermsModel

data class ActivationTermsAcceptanceModel(
    val actionableNotification: Boolean,
    val termsModel: ActivationTermsModel
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        dest.writeInt(if (this.actionableNotification) 1 else 0)
        dest.writeParcelable(this.termsModel, flags)
    }

    class ActivationTermsAcceptanceCreator : Parcelable.Creator<ActivationTermsAcceptanceModel> {
        override fun createFromParcel(source: Parcel): ActivationTermsAcceptanceModel {
            // Reads in write order, flag first and then the model; the !! throws if the parcel
            // held null for the model.
            return ActivationTermsAcceptanceModel(
                source.readInt() != 0,
                source.readParcelable<ActivationTermsModel>(ActivationTermsAcceptanceModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ActivationTermsAcceptanceModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationTermsAcceptanceModel> = ActivationTermsAcceptanceCreator()
    }
}
