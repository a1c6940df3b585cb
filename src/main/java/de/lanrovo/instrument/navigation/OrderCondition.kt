package de.lanrovo.instrument.navigation

/**
 * The condition of a conditional (CFD) order, as the order APIs name them.
 */
enum class OrderCondition {
    Limit,
    Stop,
    StopLoss,
    TakeProfit,
}
