/*
 * Stores market capitalisation as an optional currency and an optional value kept as text.
 */
package de.lanrovo.domain.model.instrument

import java.util.Currency

data class MarketCap(
    val currency: Currency?,
    val value: String?
)
