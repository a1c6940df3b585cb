package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Kept so shrinking neither removes nor renames it or its members; it only groups nested response
 * types.
 */
@Keep
class InstrumentsResponse {

    @Keep
    class StockDetails {

        @Keep
        data class SimilarStock(
            // The ISIN for the instrument.
            val isin: String,
            // The human-readable instrument name of an instrument, e.g. Berkshire Hathaway Inc.
            val name: String,
            val tags: List<SimilarStockTag>
        )

        /**
         * Only name may be null; type and id are never null.
         */
        @Keep
        data class SimilarStockTag(
            // Describes the tag type or category.
            val type: String,
            // An identifier value for the tag.
            val id: String,
            // The name of the tag to display, if any.
            val name: String?
        )

        /**
         * BigDecimal holds prices as exact decimals, without binary floating-point rounding.
         */
        @Keep
        data class TargetPrice(
            // The average target price.
            val average: BigDecimal,
            // The highest target price.
            val high: BigDecimal,
            // The lowest target price.
            val low: BigDecimal
        )
    }

    @Keep
    data class TradingTimes(
        // Start of the trading window.
        val start: Long,
        // End of the trading window.
        val end: Long
    )
}
