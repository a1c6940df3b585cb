/*
 * Parcels a reference bank account: the IBAN writes itself first, followed by the bank name and an
 * optional logo URL.
 */
package de.lanrovo.payment.publicapi.v2.payout

import android.os.Parcel
import android.os.Parcelable

data class ReferenceAccount(
    val iban: IBAN,
    val bankName: String,
    val logoUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        iban.writeToParcel(out, flags)
        out.writeString(bankName)
        out.writeString(logoUrl)
    }

    /**
     * The IBAN must be read first, through IBAN.CREATOR, because it was written first. bankName is
     * asserted non-null, while logoUrl may come back null, since writeString records null.
     */
    private constructor(parcel: Parcel) : this(
        IBAN.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferenceAccount> = object : Parcelable.Creator<ReferenceAccount> {
            override fun createFromParcel(parcel: Parcel) = ReferenceAccount(parcel)
            override fun newArray(size: Int): Array<ReferenceAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
