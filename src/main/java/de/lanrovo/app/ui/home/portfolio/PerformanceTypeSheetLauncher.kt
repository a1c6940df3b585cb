/*
 * Builds a performance type selection bottom sheet for the given type and stores it in the
 * fragment's bottomSheetDialog, with a success listener that reports back through this launcher.
 */
package de.lanrovo.app.ui.home.portfolio

import de.lanrovo.app.ui.shared.bottomsheet.PerformanceTypeSelectionBottomSheet
import de.lanrovo.presentation.models.PerformanceTimeType

internal class PerformanceTypeSheetLauncher(val portfolioFragment: PortfolioFragment) : Function1<PerformanceTimeType, Unit> {
    override fun invoke(performanceTimeType: PerformanceTimeType) {
        // The listener is attached inside apply, so it is already set when the sheet is assigned
        // to the fragment property.
        portfolioFragment.bottomSheetDialog =
            PerformanceTypeSelectionBottomSheet.newInstance(performanceTimeType).apply {
                successListener = PerformanceTypeSheetSuccessListener(this@PerformanceTypeSheetLauncher)
            }
    }

}
