/*
 * Groups three TradeExperience values, one each for stock, fund and derivative trading.
 */
package de.lanrovo.common.feature.models.experience

data class TradeExperienceList(
    val stock: TradeExperience,
    val fund: TradeExperience,
    val derivative: TradeExperience
)
