/*
 * Pairs an instrument id with an exchange id, and equality compares both strings.
 */
package de.lanrovo.domain.model.instrument

data class InstrumentExchangeId(
    val instrumentId: String,
    val exchangeId: String
)
