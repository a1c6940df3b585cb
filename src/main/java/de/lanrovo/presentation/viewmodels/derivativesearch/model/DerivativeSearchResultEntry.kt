package de.lanrovo.presentation.viewmodels.derivativesearch.model

import de.lanrovo.domain.model.instrument.DerivativeInfo

/**
 * One row of the derivative search: the two value columns depend on the product type, the third
 * column is the expiry.
 */
data class DerivativeSearchResultEntry(
    val isin: String,
    val name: String,
    val firstValue: RowValue,
    val secondValue: RowValue,
    val expiry: DerivativeInfo.EndDate
)

/**
 * A formatted value; currency is set for prices only and is shown after the value.
 */
data class RowValue(
    val value: String,
    val currency: String? = null
)
