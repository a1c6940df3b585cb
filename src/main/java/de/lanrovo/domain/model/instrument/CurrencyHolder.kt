/*
 * Pairs a java.util.Currency instance with a separate name string.
 */
package de.lanrovo.domain.model.instrument

import java.util.Currency

data class CurrencyHolder(
    val currency: Currency,
    val name: String,
)
