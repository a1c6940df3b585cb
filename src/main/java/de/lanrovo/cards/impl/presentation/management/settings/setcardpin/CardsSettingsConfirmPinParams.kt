/*
 * Carries a PIN and its encrypted form between screens by flattening both strings into a Parcel
 * and rebuilding them through CREATOR, which reads them back in the same order writeToParcel wrote
 * them.
 */
package de.lanrovo.cards.impl.presentation.management.settings.setcardpin

import android.os.Parcel
import android.os.Parcelable

data class CardsSettingsConfirmPinParams(
    val pin: String,
    val encryptedPin: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(pin)
        writeString(encryptedPin)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardsSettingsConfirmPinParams> {
            // The !! makes this throw if either string reads back null.
            override fun createFromParcel(parcel: Parcel) = CardsSettingsConfirmPinParams(
                pin = parcel.readString()!!,
                encryptedPin = parcel.readString()!!
            )
            override fun newArray(size: Int): Array<CardsSettingsConfirmPinParams?> = arrayOfNulls(size)
        }
    }
}
