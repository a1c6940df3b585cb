/*
 * Passes the MiFID issuing country and a reload flag to the collection screen through hand-written
 * parceling. writeToParcel and createFromParcel must keep the same field order: the country first,
 * then the flag as an int.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

/**
 * Arguments for the MiFID data collection screen.
 */
internal data class MifidCollectionArgs(
	val issueCountry: Region,
	val shouldReloadUserData: Boolean,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeParcelable(issueCountry, flags)
			// Stored as 1 or 0, and read back as true for any non-zero int.
			writeInt(if (shouldReloadUserData) 1 else 0)
		}
	}

	public companion object CREATOR : Parcelable.Creator<MifidCollectionArgs> {
		override fun createFromParcel(parcel: Parcel): MifidCollectionArgs {
			return parcel.run {
				// If the parcel yields no country, the non-null assertion throws instead of
				// building args.
				val issueCountry = readParcelable<Region>(MifidCollectionArgs::class.java.classLoader)!!
				val shouldReloadUserData = 0 != readInt()
				MifidCollectionArgs(issueCountry, shouldReloadUserData)
			}
		}

		override fun newArray(size: Int): Array<MifidCollectionArgs?> = arrayOfNulls(size)
	}
}
