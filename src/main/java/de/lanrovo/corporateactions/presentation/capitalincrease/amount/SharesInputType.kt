package de.lanrovo.corporateactions.presentation.capitalincrease.amount

/**
 * Which share quantity of a capital increase instruction the amount entry edits.
 */
enum class SharesInputType {
    EXERCISE,
    OVERSUBSCRIBE,
    TRADE
}
