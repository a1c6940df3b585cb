/*
 * Models the reply of a derivative search as a result count plus a list of matching products.
 */
package de.lanrovo.data.models.response.instrument

import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.data.models.response.InstrumentsResponse
import java.math.BigDecimal

class DerivativeSearchResponse {

    data class Results(
        val resultCount: Int,
        val results: List<SearchResult>,
    )

    /**
     * Only isin, optionType, productCategoryName and currency are required; every BigDecimal
     * figure and the expiry may be null.
     */
    data class SearchResult(
        val isin: String,
        val optionType: InstrumentsResponse.DerivativeProperties.OptionType,
        val productCategoryName: String,
        val barrier: BigDecimal?,
        val leverage: BigDecimal?,
        val factor: BigDecimal?,
        val strike: BigDecimal?,
        val delta: BigDecimal?,
        val size: BigDecimal?,
        val currency: String,
        val expiry: YearMonthDay?,
    )

}
