/*
 * Carries a ReferralAction, a label and an optional ActionButton.ButtonIcon through a Parcel,
 * using the same field order as ActionButton: action, label, icon flag, icon name.
 * createFromParcel mirrors writeToParcel step by step, so reordering one side alone misreads every
 * later field.
 */
package de.lanrovo.common.feature.domain.bedriven

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.lanrovo.remote.models.response.action.ReferralAction

@Keep
data class ReferralActionButton(
    override val action: ReferralAction?,
    override val label: String,
    override val icon: ActionButton.ButtonIcon?
) : BaseActionButton<ReferralAction>, Parcelable {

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

    companion object CREATOR : Parcelable.Creator<ReferralActionButton> {
        override fun createFromParcel(parcel: Parcel): ReferralActionButton {
            // This class's class loader lets readParcelable find the ReferralAction class named in
            // the parcel, and the icon comes back by constant name through valueOf.
            return ReferralActionButton(
                parcel.readParcelable(ReferralActionButton::class.java.classLoader),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ActionButton.ButtonIcon.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ReferralActionButton?> = arrayOfNulls(size)
    }
}
