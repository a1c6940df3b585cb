/*
 * Models recipient account details as a sealed hierarchy whose only shown variant is SEPA. Generic
 * accessors map each variant to its credential, its institution name and its logo. Each variant
 * parcels itself and carries its own CREATOR.
 */
package de.lanrovo.payment.publicapi.v2.transfer.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.payout.IBAN

sealed class RecipientDetailsModel : Parcelable {
    abstract val name: String
    /**
     * The when is exhaustive over the sealed subclasses, so adding a variant requires a new branch
     * here and in the two accessors below.
     */
    fun credentials() = when (this) {
        is RecipientDetailsSepa -> iban
    }

    fun institutionName() = when (this) {
        is RecipientDetailsSepa -> bankName
    }

    fun logo() = when (this) {
        is RecipientDetailsSepa -> bankLogo
    }

    data class RecipientDetailsSepa(
        override val name: String,
        val iban: IBAN,
        val bic: String,
        val bankName: String,
        val bankLogo: String
    ) : RecipientDetailsModel() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(name)
                // The IBAN is written inline, and createFromParcel reads it with IBAN.CREATOR in
                // the second position.
                iban.writeToParcel(this, flags)
                writeString(bic)
                writeString(bankName)
                writeString(bankLogo)
            }
        }

        /**
         * The CREATOR sits on the concrete subclass because readParcelable resolves it by the
         * class name that writeParcelable recorded.
         */
        companion object CREATOR : Parcelable.Creator<RecipientDetailsSepa> {
            override fun createFromParcel(parcel: Parcel) = RecipientDetailsSepa(
                parcel.readString()!!,
                IBAN.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<RecipientDetailsSepa?> = arrayOfNulls(size)
        }
    }
}
