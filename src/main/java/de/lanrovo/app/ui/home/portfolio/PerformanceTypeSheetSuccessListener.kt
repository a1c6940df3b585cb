/*
 * Passes the performance time type chosen in the bottom sheet to the fragment's view model as the
 * new investments profit value type.
 */
package de.lanrovo.app.ui.home.portfolio

import de.lanrovo.presentation.models.PerformanceTimeType

internal class PerformanceTypeSheetSuccessListener(private val launcher: PerformanceTypeSheetLauncher) : Function1<PerformanceTimeType, Unit> {
    override fun invoke(newPerformanceTimeType: PerformanceTimeType) {
        launcher.portfolioFragment.viewModel.input.changeInvestmentsProfitValueType(newPerformanceTimeType)
    }
}
