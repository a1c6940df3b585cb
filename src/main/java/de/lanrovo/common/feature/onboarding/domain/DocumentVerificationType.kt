/*
 * Parcelable value built by hand. Its creator reads the type and description strings and then an
 * int flag, in the same order writeToParcel writes them; the flag is stored as 1 for true and 0
 * for false.
 */
package de.lanrovo.common.feature.onboarding.domain

import android.os.Parcel
import android.os.Parcelable

data class DocumentVerificationType(
    val type: String,
    val description: String,
    val dateRequired: Boolean
) : Parcelable {
    companion object {
        private class DocumentVerificationCreator : Parcelable.Creator<DocumentVerificationType> {
            override fun createFromParcel(parcel: Parcel): DocumentVerificationType {
                return DocumentVerificationType(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DocumentVerificationType?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentVerificationType> =
            DocumentVerificationCreator()

        /**
         * Shared preset with an empty description and no date required.
         */
        val RESIDENCE_PERMIT_TYPE = DocumentVerificationType(
            type = "RESIDENCE_PERMIT",
            description = "",
            dateRequired = false
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(description)
        out.writeInt(if (dateRequired) 1 else 0)
    }
}
