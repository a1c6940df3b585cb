/*
 * Describes a derivative search reply: Results wraps a list of SearchResult rows, each naming one
 * product by ISIN, option type, category and issuer details.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.YearMonthDay
import java.math.BigDecimal

@Keep
public class DerivativeSearchResponse {

    @Keep
    public data class Results(
        val results: List<SearchResult>
    )

    /**
     * Barrier, leverage, factor, strike, delta, size and expiry are nullable, so a product lacking
     * one keeps null, not zero.
     */
    @Keep
    public data class SearchResult(
        val isin: String,
        val optionType: InstrumentsResponse.DerivativeProperties.OptionType,
        val productCategoryName: String,
        val nextGenProductCategoryName: String,
        val barrier: BigDecimal?,
        val leverage: BigDecimal?,
        val factor: BigDecimal?,
        val strike: BigDecimal?,
        val delta: BigDecimal?,
        val size: BigDecimal?,
        val currency: String,
        val expiry: YearMonthDay?,
        val issuerDisplayName: String?,
        val issuerImageId: String?
    )
}
