/*
 * Immutable value pairing a trade count and level string with a risk-warning flag.
 */
package de.lanrovo.common.feature.models.experience

data class TradeExperience(
    val tradeCount: Int,
    val level: String,
    val showsRiskWarning: Boolean
)
