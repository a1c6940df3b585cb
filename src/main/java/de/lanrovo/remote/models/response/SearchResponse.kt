/*
 * Gson-mapped models for instrument search responses: tag lists, type-ahead suggestions, and
 * titled result sections whose items may carry ETF variants. @Keep on each class stops shrinking
 * from renaming fields, so field names keep matching the JSON keys Gson reads.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.instrument.InstrumentsResponse

/**
 * Holds no state and serves only as a namespace for the nested models.
 */
@Keep
class SearchResponse {

    @Keep
    data class SearchTagsList(val tags: List<CommonResponse.InstrumentTag>)

    @Keep
    data class SearchSuggestionList(val results: List<SearchSuggestion>)

    @Keep
    data class SearchSuggestion(
            val name: String,
            val instrumentType: CommonResponse.InstrumentType,
            val nameAttributes: List<CommonResponse.Attribute>,
            val tags: List<CommonResponse.InstrumentTag>
    )

    @Keep
    data class SearchSection(
            val sectionId: String,
            val sectionTitle: String,
            val searchResults: SearchResults
    )

    @Keep
    data class SearchResults(
            val results: List<SearchResultItem>,
            val resultCount: Int,
            val correlationId: String
    )

    /**
     * Gson skips constructors, so a missing key leaves even a non-null field null at runtime; the
     * ETF and bond fields are declared nullable because they are the ones the JSON may omit.
     */
    @Keep
    data class SearchResultItem(
            val name: String,
            val isin: String,
            val tags: List<CommonResponse.InstrumentTag>,
            val type: InstrumentSearchResultType,
            val derivativeProductCategories: List<InstrumentsResponse.ProductGroupType>,
            val subtitle: String?,
            val mappedEtfIndexName: String?,
            val etfDescription: String?,
            val etfVariants: List<EtfVariant>?,
            val bondIssuerName: String?,
            val imageId: String?
    )

    @Keep
    data class EtfVariant(
            val isin: String,
            val issuer: String,
            val ter: Double,
            val useOfProfits: InstrumentsResponse.EtfDetails.DistributionPolicy
    )

    @Keep
    enum class InstrumentSearchResultType {
        @SerializedName("instrument")
        Instrument,
        @SerializedName("underlying")
        Underlying
    }
}
