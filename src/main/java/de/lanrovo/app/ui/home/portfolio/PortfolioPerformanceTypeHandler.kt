/*
 * Reacts to a chosen performance time type by building a selection bottom sheet from it, attaching
 * a success listener that wraps this handler, and handing the sheet to the fragment's
 * bottomSheetDialog property.
 */
package de.lanrovo.app.ui.home.portfolio

import de.lanrovo.app.ui.shared.bottomsheet.PerformanceTypeSelectionBottomSheet
import de.lanrovo.presentation.models.PerformanceTimeType

class PortfolioPerformanceTypeHandler(fragment: PortfolioFragment) : (PerformanceTimeType) -> Unit {

    val portfolioFragment: PortfolioFragment = fragment

    override operator fun invoke(type: PerformanceTimeType) {
        val performanceTypeSelectionBottomSheet = PerformanceTypeSelectionBottomSheet.newInstance(type, true)
        // The listener receives this handler, so it can reach the fragment through the public
        // portfolioFragment field.
        val listener = WatchlistProfitValueTypeListener(this)
        performanceTypeSelectionBottomSheet.successListener = listener
        portfolioFragment.bottomSheetDialog = performanceTypeSelectionBottomSheet
    }
}
