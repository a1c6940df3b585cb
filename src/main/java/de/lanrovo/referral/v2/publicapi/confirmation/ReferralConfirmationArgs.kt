/*
 * Carries a title, subtitle and image asset between Android components as a Parcelable; the
 * secondary constructor must read the three fields in the same order writeToParcel writes them,
 * and CREATOR rebuilds instances from a parcel.
 */
package de.lanrovo.referral.v2.publicapi.confirmation

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.common.core.asset.AssetUrl

data class ReferralConfirmationArgs(
    val title: String,
    val subtitle: String,
    val imageAsset: AssetUrl,
) : Parcelable {

    /**
     * The !! makes a null string or asset throw instead of producing a partly filled instance.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable<AssetUrl>(ReferralConfirmationArgs::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(subtitle)
            writeParcelable(imageAsset, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReferralConfirmationArgs> {
        override fun createFromParcel(parcel: Parcel): ReferralConfirmationArgs {
            return ReferralConfirmationArgs(parcel)
        }

        override fun newArray(size: Int): Array<ReferralConfirmationArgs?> {
            return arrayOfNulls(size)
        }
    }

}
