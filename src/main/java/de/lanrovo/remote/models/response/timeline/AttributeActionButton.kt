/*
 * Bundles a nullable action, a label and an icon into a button model that Android can pass between
 * components as a Parcelable. writeToParcel and the Creator must handle the fields in the same
 * order: action, then label, then the icon by its enum name.
 */
package de.lanrovo.remote.models.response.timeline

import android.os.Parcel
import android.os.Parcelable

data class AttributeActionButton(
    val action: AttributeAction?,
    val label: String,
    val icon: Icon
) : Parcelable {

    enum class Icon {
        CHECKMARK, RETRY, CHEVRON_RIGHT
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(action, flags)
        out.writeString(label)
        out.writeString(icon.name)
    }

    class Creator : Parcelable.Creator<AttributeActionButton> {
        /**
         * Reads the fields in write order; a null label or an unknown icon name throws here.
         */
        override fun createFromParcel(parcel: Parcel): AttributeActionButton {
            return AttributeActionButton(
                action = parcel.readParcelable(AttributeActionButton::class.java.classLoader),
                label = parcel.readString()!!,
                icon = Icon.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AttributeActionButton?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AttributeActionButton> = Creator()
    }
}
