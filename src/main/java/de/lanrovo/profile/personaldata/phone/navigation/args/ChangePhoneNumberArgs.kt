/*
 * Bundles a region, a phone number and an auth type into one Parcelable navigation argument.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package de.lanrovo.profile.personaldata.phone.navigation.args

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class ChangePhoneNumberArgs(
    val region: Region,
    val phoneNumber: String,
    val authType: AuthType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(region, flags)
        parcel.writeString(phoneNumber)
        // The auth type is written as its name string, and the reader rebuilds it with valueOf.
        parcel.writeString(authType.name)
    }

    companion object CREATOR : Parcelable.Creator<ChangePhoneNumberArgs> {
        /**
         * Reads the fields back in the order they were written. Each !! throws if a null comes
         * back.
         */
        override fun createFromParcel(parcel: Parcel): ChangePhoneNumberArgs {
            return ChangePhoneNumberArgs(
                parcel.readParcelable(ChangePhoneNumberArgs::class.java.classLoader)!!,
                parcel.readString()!!,
                AuthType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<ChangePhoneNumberArgs?> {
            return arrayOfNulls(size)
        }
    }

}
