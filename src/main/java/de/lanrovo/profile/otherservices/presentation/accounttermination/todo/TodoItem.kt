package de.lanrovo.profile.otherservices.presentation.accounttermination.todo

/**
 * A condition the account must meet before it can be closed (AccountClosureConditionsResponse).
 */
enum class TodoItem {
    SELL_PORTFOLIO,
    WITHDRAW_CASH,
}
