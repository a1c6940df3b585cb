/*
 * Holds the search screen's load requests, render states and list items as types nested under one
 * sealed root. A LoadDataState chooses between a trending load and a preview load for a query. The
 * matching SearchState carries the sections to show, plus suggestions in the preview case. Tag is
 * parcelled by hand. FilterSection groups Filter items under a Type parsed from its string value.
 */
package de.lanrovo.presentation.viewmodels.search.preview.entities

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.model.search.InstrumentSearchResultType
import de.lanrovo.presentation.models.AttributeStyle
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel

sealed class SearchModel {

    sealed class LoadDataState {
        object Trending : LoadDataState()
        data class Preview(val query: String) : LoadDataState()
    }

    sealed class SearchState {
        data class Trending(val sections: List<SearchSection>) : SearchState()
        data class Preview(
            val suggestions: List<SuggestionsEntry>,
            val sections: List<SearchSection>
        ) : SearchState()
    }

    data class SuggestionsEntry(
        val text: String,
        val nameAttributes: List<AttributeStyle>,
        val tags: List<Tag>,
        val instrumentType: InstrumentType
    ) : SearchModel()

    data class Tag(
        val id: String,
        val name: String,
        val section: String
    ): SearchModel(), Parcelable {

        /**
         * Writes id, name and section in that order; createFromParcel reads them back in the same
         * order, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(section)
        }

        override fun describeContents(): Int =0

        class Creator : Parcelable.Creator<Tag> {
            /**
             * Each read uses !!, so a null string in any of the three slots throws
             * NullPointerException.
             */
            override fun createFromParcel(source: Parcel): Tag = Tag(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Tag> = Creator()
        }
    }

    data class ResultEntry(
        val stockName: String,
        val tags: String,
        val instrumentId: String,
        val instrumentType: InstrumentSearchResultType
    ) : SearchModel()

    data class SearchSection(
        val title: Text,
        val results: List<ResultEntry>,
        val instrumentType: InstrumentType,
        val showMoreButton: ShowMoreUiModel,
        val showNewTag: Boolean
    )

    enum class SearchResultType {
        TRENDING, PREVIEW
    }

    data class FilterSection(
        val title: Text,
        var showAllEntries: Boolean,
        var type: Type,
        var filters: List<Filter>,
        var showMoreButton: Boolean
    ) {
        enum class Type(val typeValue: String) {
            ATTRIBUTE(typeValue = "attribute"),
            SECTOR(typeValue = "sector"),
            COUNTRY(typeValue = "country"),
            REGION(typeValue = "region"),
            INDEX(typeValue = "index"),
            ISSUER(typeValue = "issuer");

            companion object {
                /**
                 * Lists the string values in declaration order, from "attribute" to "issuer".
                 */
                fun typeValues() = values().map { it.typeValue }

                /**
                 * Matches typeValue exactly and case-sensitively, so "Sector" or an unknown id
                 * throws IllegalArgumentException instead of giving null.
                 */
                fun typeOf(typeValue: String): Type {
                    return values().find { it.typeValue == typeValue }
                        ?: throw IllegalArgumentException("Not a valid filter section type id")
                }
            }
        }
    }

    /**
     * Every parameter has a default, so Filter() is a STOCK filter with blank strings, zero count
     * and not selected.
     */
    data class Filter(
        var uniqueId: String = "",
        var name: String = "",
        val id: String = "",
        val type: String = "",
        val icon: String? = "",
        val instrumentType: InstrumentType = InstrumentType.STOCK,
        var aggregationCount: Int = 0,
        var selected: Boolean = false
    ): SearchModel()
}
