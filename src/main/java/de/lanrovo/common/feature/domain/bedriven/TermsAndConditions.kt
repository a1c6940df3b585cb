/*
 * Keeps a text template with a list of description and url links, and moves both through a Parcel
 * by hand. The template goes first, then the link count, then each link's two strings written
 * directly instead of through writeParcelable, so no class name precedes them. createFromParcel
 * reads the count and then that many links, relying on this exact order.
 */
package de.lanrovo.common.feature.domain.bedriven

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TermsAndConditions(
    val template: String,
    val links: List<Link> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(template)
            writeInt(links.size)
            links.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<TermsAndConditions> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditions {
            // IntArray only supplies the count: for 2, map calls Link.createFromParcel twice, and
            // for 0 it yields an empty list.
            return TermsAndConditions(
                parcel.readString()!!,
                IntArray(parcel.readInt()).map { Link.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<TermsAndConditions?> = arrayOfNulls(size)
    }

    @Keep
    data class Link(
        val description: String,
        val url: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(description)
                writeString(url)
            }
        }

        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                return Link(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Link?> = arrayOfNulls(size)
        }
    }
}
