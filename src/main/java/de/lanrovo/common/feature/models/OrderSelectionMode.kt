/*
 * Lists five selection modes numbered 1 to 5. Only MarketOrderShares counts as nominal.
 */
package de.lanrovo.common.feature.models

enum class OrderSelectionMode(val order: Int) {
    MarketOrderAmount(1),
    MarketOrderShares(2),
    LimitOrder(3),
    StopOrder(4),
    SavingPlans(5),

    ;

    fun isNominal(): Boolean {
        return this == MarketOrderShares
    }
}
