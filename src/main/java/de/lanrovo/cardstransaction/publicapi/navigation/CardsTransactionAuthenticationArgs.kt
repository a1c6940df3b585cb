/*
 * Wraps a TransactionAuthenticationInfo as navigation arguments that can be put in a Parcel. Its
 * Parcel layout is exactly that of the wrapped info.
 */
package de.lanrovo.cardstransaction.publicapi.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.cardstransaction.publicapi.models.TransactionAuthenticationInfo

data class CardsTransactionAuthenticationArgs(val authInfo: TransactionAuthenticationInfo) :
    Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The info is written inline, with no flag or class name. createFromParcel therefore reads
        // it back through TransactionAuthenticationInfo.CREATOR and not through readParcelable.
        authInfo.writeToParcel(dest, flags)
    }

    class CardsTransactionAuthenticationArgsCreator : Parcelable.Creator<CardsTransactionAuthenticationArgs> {
        override fun createFromParcel(dest: Parcel) =
            CardsTransactionAuthenticationArgs(
                TransactionAuthenticationInfo.CREATOR.createFromParcel(dest)
            )

        override fun newArray(size: Int) = arrayOfNulls<CardsTransactionAuthenticationArgs>(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsTransactionAuthenticationArgs> = CardsTransactionAuthenticationArgsCreator()
    }
}
