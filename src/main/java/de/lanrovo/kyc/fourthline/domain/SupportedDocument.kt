/*
 * Pairs one nationality with the document types it accepts. The type enum implements Parcelable so
 * that it can be placed in a Parcel, written as its constant name.
 */
package de.lanrovo.kyc.fourthline.domain

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.common.feature.models.Region

data class SupportedDocument(
    val nationality: Region,
    val documentTypes: List<DocumentType>
) {
    enum class DocumentType : Parcelable {
        PASSPORT,
        ID_CARD,
        DRIVERS_LICENSE,
        RESIDENCE_PERMIT,
        FRENCH_ID_CARD,
        DUTCH_DRIVERS_LICENSE,
        FRENCH_RESIDENCE_PERMIT;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written, and createFromParcel reads that name back with
         * valueOf.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<DocumentType> {
            override fun createFromParcel(parcel: Parcel): DocumentType {
                // A null string throws at !!, and a name with no matching constant makes valueOf
                // throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DocumentType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
