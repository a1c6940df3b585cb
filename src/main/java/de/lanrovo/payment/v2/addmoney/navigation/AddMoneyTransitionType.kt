package de.lanrovo.payment.v2.addmoney.navigation

/** How a screen of the add money flow comes in: slid in over the one before, or faded in its place. */
enum class AddMoneyTransitionType {
    SLIDE,
    FADE,
}
