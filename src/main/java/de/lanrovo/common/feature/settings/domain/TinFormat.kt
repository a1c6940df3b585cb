/*
 * Pairs a placeholder with a keyboard layout and implements Parcelable by hand: writeToParcel
 * writes both as strings, and CREATOR reads them back in the same order.
 */
package de.lanrovo.common.feature.settings.domain

import android.os.Parcel
import android.os.Parcelable

data class TinFormat(val placeholder: String, val keyboardLayout: KeyboardLayout) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeholder)
        // The layout is stored by its enum name, so renaming a constant stops older parcels from
        // restoring.
        dest.writeString(keyboardLayout.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TinFormat> {
            // valueOf throws IllegalArgumentException if the stored name matches no KeyboardLayout
            // constant.
            override fun createFromParcel(parcel: Parcel) = TinFormat(
                parcel.readString()!!,
                KeyboardLayout.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<TinFormat>(size)
        }
    }
}
