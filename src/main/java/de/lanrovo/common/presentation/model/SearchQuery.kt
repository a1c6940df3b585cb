/*
 * Carries a search term, an optional instrument type, selected and fixed tag lists and a product
 * context, and implements Parcelable by hand. writeToParcel emits the fields in a fixed order, and
 * CREATOR.createFromParcel must read them in exactly that order because a Parcel holds no field
 * names. The nullable instrument type is guarded by an int flag, each tag list gets a size prefix,
 * and enums are written as their names.
 */
package de.lanrovo.common.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.instrument.domain.model.ProductContext as ProductContext2
import de.lanrovo.search.domain.model.Tag

data class SearchQuery(
    val term: String,
    val instrumentType: InstrumentType?,
    val selectedTags: List<Tag>,
    val fixedTags: List<Tag>,
    val productContext: ProductContext2 = ProductContext2.Default
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(term)
        // A flag of 0 means no type name follows, and 1 means the name string comes next.
        if (instrumentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(instrumentType.name)
        }
        // The size prefix tells the reader how many tags follow: two tags write 2, then two
        // parcelables.
        dest.writeInt(selectedTags.size)
        selectedTags.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(fixedTags.size)
        fixedTags.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(productContext.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchQuery> {
            override fun createFromParcel(parcel: Parcel): SearchQuery {
                val term = parcel.readString()!!
                val instrumentType = if (parcel.readInt() == 0) {
                    null
                } else {
                    InstrumentType.valueOf(parcel.readString()!!)
                }
                // Reads exactly the prefixed count. readParcelable is typed nullable, hence the
                // Tag? element type.
                val selectedTags = mutableListOf<Tag?>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(SearchQuery::class.java.classLoader))
                    }
                }
                val fixedTags = mutableListOf<Tag?>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(SearchQuery::class.java.classLoader))
                    }
                }
                val productContext = ProductContext2.valueOf(parcel.readString()!!)

                @Suppress("UNCHECKED_CAST")
                return SearchQuery(
                    term,
                    instrumentType,
                    selectedTags as List<Tag>,
                    fixedTags as List<Tag>,
                    productContext
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SearchQuery>(size)
        }
    }
}
