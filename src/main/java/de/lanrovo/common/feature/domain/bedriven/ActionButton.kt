/*
 * Holds a button's action, label and optional icon and moves it through an Android Parcel by hand.
 * writeToParcel writes the action, the label, then an icon flag and name, and CREATOR reads them
 * back in that same order, so both sides must change together.
 */
package de.lanrovo.common.feature.domain.bedriven

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class ActionButton(
    override val action: AttributeAction?,
    override val label: String,
    override val icon: ButtonIcon?
) : BaseActionButton<AttributeAction>, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeParcelable(action, flags)
            writeString(label)
            // A leading 0/1 tells whether an icon name follows
            if (icon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(icon.name)
            }
        }
    }

    /**
     * Gson maps these to JSON names such as chevronRight, while parcels carry the constant name,
     * such as CHEVRON_RIGHT.
     */
    enum class ButtonIcon {
        @SerializedName("checkmark")
        CHECKMARK,

        @SerializedName("retry")
        RETRY,

        @SerializedName("chevronRight")
        CHEVRON_RIGHT,

        @SerializedName("share")
        SHARE,
    }

    companion object CREATOR : Parcelable.Creator<ActionButton> {
        override fun createFromParcel(parcel: Parcel): ActionButton {
            // The !! and valueOf expect what writeToParcel produced, and an unknown icon name
            // throws.
            return ActionButton(
                parcel.readParcelable(ActionButton::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ButtonIcon.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ActionButton?> = arrayOfNulls(size)
    }
}
