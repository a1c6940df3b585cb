/*
 * Carries one booster's id, suggested savings, name, icon and message between Android components
 * as a Parcelable, written field by field in a fixed order.
 */
package de.lanrovo.benefits.sparechange.impl.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.core.asset.AssetUrl

data class Booster(
    val id: String,
    val suggestedSavings: Int,
    val name: String,
    val icon: AssetUrl,
    val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(suggestedSavings)
        parcel.writeString(name)
        // Nested Parcelable, read back using this class's class loader.
        parcel.writeParcelable(icon, flags)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Booster> {
        override fun createFromParcel(parcel: Parcel): Booster {
            // Reads must follow writeToParcel's order exactly; each !! throws a
            // NullPointerException if a string or the icon comes back null.
            return Booster(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readParcelable<AssetUrl>(Booster::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Booster?> {
            return arrayOfNulls(size)
        }
    }
}
