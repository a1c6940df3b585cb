/*
 * Carries a first and last name through a Parcel by hand, writing the two strings and reading them
 * back in the same order.
 */
package de.lanrovo.profile.personaldata.domain.model

import android.os.Parcel
import android.os.Parcelable

data class NameArgs(val firstName: String, val lastName: String): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName); dest.writeString(lastName); }

    class NameArgsCreator : Parcelable.Creator<NameArgs> {
        override fun createFromParcel(source: Parcel): NameArgs {
            // Reads must follow the write order, and !! throws if a null string comes back.
            val firstName = source.readString()!!
            val lastName = source.readString()!!
            return NameArgs(firstName, lastName); }

        override fun newArray(size: Int): Array<NameArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameArgs> = NameArgsCreator()
    }
}
