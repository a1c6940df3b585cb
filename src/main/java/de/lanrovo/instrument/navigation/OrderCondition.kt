package de.lanrovo.instrument.navigation

/**
 * The condition of a conditional CFD order: close the position at a loss or at a profit.
 */
enum class OrderCondition {
    StopLoss,
    TakeProfit,
}
