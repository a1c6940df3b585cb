/*
 * Domain copy of a verification message, made parcelable by hand: writeToParcel stores the three
 * texts and then the enum name, and CREATOR reads them back in that same order.
 */
package de.lanrovo.kyc.providers.v2.publicapi.domain

import android.os.Parcel
import android.os.Parcelable

data class KycPreviousVerification(

    val title: String,
    val description: String,
    val buttonCaption: String,
    val displayOn: DisplayOn
) : Parcelable {

    enum class DisplayOn {
        FOURTHLINE_EXPLAINER,
        SELFIE,
        DOCUMENT_SCAN
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonCaption)
        // The enum is stored by name, so renaming a constant stops older parcels from being
        // restored.
        parcel.writeString(displayOn.name)
    }

    companion object CREATOR : Parcelable.Creator<KycPreviousVerification> {
        override fun createFromParcel(parcel: Parcel): KycPreviousVerification {
            return KycPreviousVerification(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                buttonCaption = parcel.readString()!!,
                displayOn = DisplayOn.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<KycPreviousVerification?> {
            return arrayOfNulls(size)
        }
    }
}
