/*
 * A TableDataDetail holding a BigDecimal value with a currency name and fraction digits.
 */
package de.lanrovo.domain.model.profile

import java.math.BigDecimal

data class TableDataCurrency(
    val type: String,
    val currencyName: String,
    val value: BigDecimal,
    val fractionDigits: Int
) : TableDataDetail()
