/*
 * Models a browse response as a sealed hierarchy of section kinds, where each subclass passes a
 * fixed SectionType to the parent constructor, so the type tag always matches the concrete class.
 * Nested header and content classes hold each section's title data and item list. Gson reads the
 * enum constants by their SerializedName values. Keep stops code shrinking from removing or
 * renaming these classes, which Gson's reflection-based parsing relies on.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.CommonResponse

@Keep
internal sealed class BrowseSectionResponse(val type: SectionType) {
    @Keep
    data class Disclaimer(
        val id: String,
        val text: String,
    ) : BrowseSectionResponse(SectionType.DISCLAIMER)

    /**
     * Shared header for the screener, market and watchlist sections; the two instrument sections
     * declare their own nested HeaderResponse with more fields.
     */
    @Keep
    data class HeaderResponse(val title: String)

    @Keep
    data class InstrumentList(
        val id: String,
        val header: HeaderResponse,
        val content: ContentResponse,
    ) : BrowseSectionResponse(SectionType.INSTRUMENT_LIST) {
        @Keep
        data class ContentResponse(val visibleItemsCount: Int?, val items: List<BrowseInstrumentResponse>)

        @Keep
        data class HeaderResponse(val title: String, val instrumentType: CommonResponse.InstrumentType)
    }

    @Keep
    data class InstrumentCollection(
        val id: String,
        val header: HeaderResponse,
        val isTopMovers: Boolean?,
        val content: ContentResponse,
    ) : BrowseSectionResponse(SectionType.INSTRUMENT_COLLECTION) {
        @Keep
        data class ContentResponse(val sorting: Sorting?, val visibleItemsCount: Int?, val items: List<BrowseInstrumentResponse>) {
            /**
             * Gson maps "performance" and "none" to these constants; any other string becomes
             * null, which the nullable sorting field accepts.
             */
            enum class Sorting {
                @SerializedName("performance")
                PERFORMANCE,

                @SerializedName("none")
                NONE,
            }
        }

        @Keep
        data class HeaderResponse(val screenerId: String, val instrumentType: CommonResponse.InstrumentType, val icon: String, val title: String, val subtitle: String)
    }

    @Keep
    data class ScreenerList(
        val id: String,
        val header: HeaderResponse,
        val content: ContentResponse,
    ) : BrowseSectionResponse(SectionType.SCREENER_LIST) {
        @Keep
        data class ContentResponse(val visibleItemsCount: Int?, val items: List<BrowseScreenerResponse>)
    }

    @Keep
    data class Market(
        val id: String,
        val header: HeaderResponse,
        val newsContent: NewsContentResponse,
    ) : BrowseSectionResponse(SectionType.MARKET) {
        @Keep
        data class NewsContentResponse(val items: List<BrowseNewsResponse>)
    }

    @Keep
    data class WatchlistCollection(
        val id: String,
        val header: HeaderResponse,
        val content: ContentResponse,
    ) : BrowseSectionResponse(SectionType.WATCHLIST_COLLECTION) {
        @Keep
        data class ContentResponse(val visibleItemsCount: Int?, val items: List<BrowseWatchlistResponse>)
    }

    /**
     * Wire names differ from constant names, for example "markets" maps to MARKET.
     */
    enum class SectionType {
        @SerializedName("instrumentCollection")
        INSTRUMENT_COLLECTION,

        @SerializedName("instrumentList")
        INSTRUMENT_LIST,

        @SerializedName("watchlistCollection")
        WATCHLIST_COLLECTION,

        @SerializedName("screenerList")
        SCREENER_LIST,

        @SerializedName("markets")
        MARKET,

        @SerializedName("disclaimer")
        DISCLAIMER,
    }
}
