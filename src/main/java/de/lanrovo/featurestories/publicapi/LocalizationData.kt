/*
 * A Parcelable bundle of localized title, subtitle, button text and language, stored as four
 * strings in field order.
 */
package de.lanrovo.featurestories.publicapi

import android.os.Parcel
import android.os.Parcelable

data class LocalizationData(
    val title: String,
    val subTitle: String,
    val button: String,
    val language: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(button)
        parcel.writeString(language)
    }

    companion object CREATOR : Parcelable.Creator<LocalizationData> {
        /**
         * Reads follow the write order: title, subTitle, button, language. Changing the order on
         * one side only shifts values into the wrong fields, and any null string throws.
         */
        override fun createFromParcel(parcel: Parcel): LocalizationData = LocalizationData(
            title = parcel.readString()!!,
            subTitle = parcel.readString()!!,
            button = parcel.readString()!!,
            language = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<LocalizationData?> = arrayOfNulls(size)
    }
}
