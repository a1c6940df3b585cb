/*
 * Handles a chart tab selection by storing the tab position on the controller first, then asking
 * the fragment to change its range for that position.
 */
package de.lanrovo.app.ui.home.portfolio

import de.lanrovo.app.ui.home.portfolio.controllers.PortfolioController

internal class ChartTabSelectionListener(
    private val controller: PortfolioController,
    private val fragment: PortfolioFragment
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        controller.selectedChartTabPosition = position
        fragment.changeRange(position)
    }
}
