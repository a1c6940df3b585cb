/*
 * A document choice with its region and optional title and subtitle, written to and read back from
 * a Parcel field by field.
 */
package de.lanrovo.kyc.fourthline.v2.impl.domain

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.Region

data class SuggestedDocument(
    val type: DocumentType,
    val availability: DocumentAvailability,
    val region: Region,
    val title: String?,
    val subtitle: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // createFromParcel reads the same fixed sequence, so changing the order on one side alone
        // misreads every later field.
        parcel.writeString(type.name)
        parcel.writeString(availability.name)
        parcel.writeParcelable(region, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedDocument> =
            object : Parcelable.Creator<SuggestedDocument> {
                override fun createFromParcel(parcel: Parcel): SuggestedDocument =
                    SuggestedDocument(
                        type = DocumentType.valueOf(parcel.readString()!!),
                        availability = DocumentAvailability.valueOf(parcel.readString()!!),
                        region = parcel.readParcelable(SuggestedDocument::class.java.classLoader)!!,
                        title = parcel.readString(),
                        subtitle = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<SuggestedDocument?> = arrayOfNulls(size)
            }
    }
}
