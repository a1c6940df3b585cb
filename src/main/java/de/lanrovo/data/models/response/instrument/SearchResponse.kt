/*
 * Models the responses of the instrument search: suggestion lists, tag lists and full result
 * pages. Each is a plain data class built from shared CommonResponse types and holds only parsed
 * values, with no logic or shared state.
 */
package de.lanrovo.data.models.response.instrument

import com.google.gson.annotations.SerializedName

import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.data.models.response.InstrumentsResponse

class SearchResponse {

    data class SearchSuggestionList(
        val results: List<SearchSuggestion>
    )

    data class SearchSuggestion(
        val name: String,
        val instrumentType: CommonResponse.InstrumentType,
        val nameAttributes: List<CommonResponse.Attribute>,
        val tags: List<CommonResponse.InstrumentTag>
    )

    data class SearchTagsList(
        val tags: List<CommonResponse.InstrumentTag>
    )

    /**
     * Nothing here ties resultCount to the size of results.
     */
    data class SearchResults(
        val results: List<SearchResultItem>,
        val resultCount: Int
    )

    data class SearchResultItem(
        val name: String,
        val isin: String,
        val tags: List<CommonResponse.InstrumentTag>,
        val type: InstrumentSearchResultType,
        val derivativeProductCategories: List<InstrumentsResponse.ProductGroupType>
    )

    /**
     * Gson matches the JSON strings instrument and underlying to these constants by their
     * SerializedName values, not by the constant names.
     */
    enum class InstrumentSearchResultType {
        @SerializedName("instrument") Instrument,
        @SerializedName("underlying") Underlying
    }
}
