package de.lanrovo.navigationdeeplinks.graph

/**
 * The in-app screens a deep link leads to, grouped by the feature whose root node resolves them.
 */
sealed class DeepLink {
    sealed class Tax : DeepLink() {
        data object TaxOverview : Tax()

        /** Its [de.lanrovo.navigationdeeplinks.data.DeepLinkExtras] hold the tax information's args. */
        data object TaxInformation : Tax()
    }
}
