/*
 * Pairs a region with the documents offered for it; only the nested Document is Parcelable, stored
 * as the enum names of its type and availability.
 */
package de.lanrovo.kyc.fourthline.v2.impl.domain

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class IssuingCountryDocument(
    val region: Region,
    val documents: List<Document>,
) {
    data class Document(
        val type: DocumentType,
        val availability: DocumentAvailability,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            // Write order must match the read order in createFromParcel: type first, then
            // availability.
            parcel.writeString(type.name)
            parcel.writeString(availability.name)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field Android looks up
         * when unparcelling.
         */
        companion object CREATOR :
            Parcelable.Creator<Document> {
            /**
             * The !! throws on a null string, and valueOf throws if a stored name matches no enum
             * constant.
             */
            override fun createFromParcel(parcel: Parcel): Document =
                Document(
                    type = DocumentType.valueOf(parcel.readString()!!),
                    availability = DocumentAvailability.valueOf(parcel.readString()!!),
                )

            override fun newArray(size: Int): Array<Document?> =
                arrayOfNulls(size)
        }
    }
}
