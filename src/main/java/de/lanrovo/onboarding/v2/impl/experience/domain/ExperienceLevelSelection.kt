/*
 * Holds a user's experience level for funds, stocks and derivatives, plus a Builder that collects
 * them one experience type at a time and leaves unset levels null. The Builder is Parcelable.
 * writeToParcel stores the current type's enum name, then a 0/1 presence flag for each level,
 * followed by that level's name when it is set. CREATOR reads the same fields back in exactly that
 * order.
 */
package de.lanrovo.onboarding.v2.impl.experience.domain

import android.os.Parcel
import android.os.Parcelable

data class ExperienceLevelSelection(
    val fundExperience: ExperienceLevel,
    val stockExperience: ExperienceLevel,
    val derivativeExperience: ExperienceLevel
) {

    data class Builder(
        val currentType: ExperienceType = ExperienceType.experienceOrder.first(),
        val fundExperience: ExperienceLevel? = null,
        val stockExperience: ExperienceLevel? = null,
        val derivativeExperience: ExperienceLevel? = null
    ) : Parcelable {
        // Position of currentType within the experience order
        val index = ExperienceType.experienceOrder.indexOf(currentType)

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(currentType.name)
            // A 0 flag means the level is null and no string follows, while 1 means its enum name
            // follows; this order must match createFromParcel.
            if (fundExperience == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(fundExperience.name)
            }
            if (stockExperience == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(stockExperience.name)
            }
            if (derivativeExperience == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(derivativeExperience.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Builder> {
                // Levels and types are restored through valueOf, so a parcel holding a renamed or
                // removed constant name throws IllegalArgumentException.
                override fun createFromParcel(parcel: Parcel): Builder = Builder(
                    ExperienceType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ExperienceLevel.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ExperienceLevel.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ExperienceLevel.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<Builder?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
