/*
 * Stateless singleton LockRequestResult for the card-limits update path, parceled by hand as a
 * single int.
 */
package de.lanrovo.cards.impl.presentation.twofactorauthentication

import android.os.Parcelable
import de.lanrovo.login.LockRequestResult

object CardsUpdateLimitsResult : LockRequestResult {
    /**
     * Unparceling consumes that int and hands back this object, so identity checks with === still
     * hold after a round trip.
     */
    @JvmField val CREATOR: Parcelable.Creator<CardsUpdateLimitsResult> = object : Parcelable.Creator<CardsUpdateLimitsResult> {
        override fun createFromParcel(source: android.os.Parcel): CardsUpdateLimitsResult {
            source.readInt()
            return CardsUpdateLimitsResult
        }
        override fun newArray(size: Int): Array<CardsUpdateLimitsResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
