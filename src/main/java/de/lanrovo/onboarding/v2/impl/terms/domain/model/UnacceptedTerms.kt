/*
 * Carries the terms screens across a Parcel by hand. Screen and Document are plain data classes,
 * so writeToParcel flattens them field by field and CREATOR reads them back in exactly the same
 * order.
 */
package de.lanrovo.onboarding.v2.impl.terms.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The terms screens the customer still has to accept, in order.
 */
internal data class UnacceptedTerms(val screens: List<Screen>) : Parcelable {

    data class Screen(
        val title: String,
        val subtitle: String,
        val documents: List<Document>,
        val groupIds: List<String>,
        val acceptanceTitle: String?,
        val required: Boolean,
        val button: String,
    )

    data class Document(val id: String, val title: String, val url: String)

    override fun describeContents(): Int = 0

    /**
     * Each list is preceded by its size, which the reader passes to List(n). Example: two screens
     * with one document each write 2, then per screen the title, subtitle, 1, the document's id,
     * title and url, group ids, acceptance title, flag and button.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(screens.size)
        screens.forEach { screen ->
            parcel.writeString(screen.title)
            parcel.writeString(screen.subtitle)
            parcel.writeInt(screen.documents.size)
            screen.documents.forEach {
                parcel.writeString(it.id)
                parcel.writeString(it.title)
                parcel.writeString(it.url)
            }
            parcel.writeStringList(screen.groupIds)
            // The only field that may be null. It is read back without !!, while the other strings
            // throw if read as null.
            parcel.writeString(screen.acceptanceTitle)
            // Stored as 1 or 0; on reading, any non-zero value means true.
            parcel.writeInt(if (screen.required) 1 else 0)
            parcel.writeString(screen.button)
        }
    }

    companion object CREATOR : Parcelable.Creator<UnacceptedTerms> {
        override fun createFromParcel(parcel: Parcel): UnacceptedTerms = UnacceptedTerms(
            List(parcel.readInt()) {
                Screen(
                    title = parcel.readString()!!,
                    subtitle = parcel.readString()!!,
                    documents = List(parcel.readInt()) {
                        Document(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                    },
                    groupIds = parcel.createStringArrayList()!!,
                    acceptanceTitle = parcel.readString(),
                    required = parcel.readInt() != 0,
                    button = parcel.readString()!!,
                )
            }
        )

        override fun newArray(size: Int): Array<UnacceptedTerms?> = arrayOfNulls(size)
    }
}
