package de.lanrovo.multiportfolio.presentation.list.model

/**
 * The rows of the portfolio list.
 */
data class MultiPortfolioListModel(val items: List<Item>) {

    sealed class Item {
        sealed class Entry : Item() {
            /** A portfolio that opens its own screen. */
            enum class MainScreenItem {
                Brokerage,
            }
        }
    }
}
