/*
 * Per-class trade experience: stock, fund and derivative each carry a trade count, a level string
 * and a risk-warning flag.
 */
package de.lanrovo.data.models.response

class ExperienceResponse {
    data class TradeExperienceList(
        val stock: TradeExperience,
        val fund: TradeExperience,
        val derivative: TradeExperience,
    )

    data class TradeExperience(val tradeCount: Int, val level: String, val showsRiskWarning: Boolean)
}
