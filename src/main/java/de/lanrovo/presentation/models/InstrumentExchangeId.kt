/*
 * Pairs an instrument id with an exchange id as one value-equal key.
 */
package de.lanrovo.presentation.models

data class InstrumentExchangeId(
    val instrumentId: String,
    val exchangeId: String,
)
