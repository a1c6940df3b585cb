/*
 * Turns a DerivativeSearchResult into a DerivativeSearchResultEntry. The SupportedType given at
 * construction chooses the two value columns, and each number goes through one formatter with two
 * fixed decimals. formatTickerAmount applies the same formatting to a single amount.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch

import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.domain.model.derivativesearch.DerivativeSearchResult
import de.lanrovo.presentation.viewmodels.derivativesearch.DerivativeSearchViewModel.SupportedType
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry
import de.lanrovo.presentation.viewmodels.derivativesearch.model.RowValue
import java.math.BigDecimal

/**
 * Maps search results to rows for the product type's two value columns (leverage and barrier,
 * factor and size, strike and delta). Barrier and strike are prices and carry the result's currency.
 */
class DerivativeSearchViewModelMapper(private val supportedType: SupportedType) {

    private val formatter = SimpleNumberFormatter(Decimals.Fixed(2))

    fun formatTickerAmount(amount: BigDecimal): String = formatter.format(amount)

    fun mapResult(result: DerivativeSearchResult): DerivativeSearchResultEntry {
        // The when is an expression and must cover every SupportedType, so a new type does not
        // compile until its columns are chosen here.
        val (firstValue, secondValue) = when (supportedType) {
            // For knock-outs only the barrier carries the currency; leverage stays a plain number.
            SupportedType.Knockout -> RowValue(formatter.format(result.leverage)) to
                RowValue(formatter.format(result.barrier), result.currency)
            // Factor and size are both plain numbers without a currency.
            SupportedType.Factor -> RowValue(formatter.format(result.factor)) to
                RowValue(formatter.format(result.size))
            // For vanillas the strike carries the currency and delta does not.
            SupportedType.Vanilla -> RowValue(formatter.format(result.strike), result.currency) to
                RowValue(formatter.format(result.delta))
        }
        // The expiry is passed through unformatted, and productCategoryName becomes the row's
        // name.
        return DerivativeSearchResultEntry(
            isin = result.isin,
            name = result.productCategoryName,
            firstValue = firstValue,
            secondValue = secondValue,
            expiry = result.expiry
        )
    }
}
