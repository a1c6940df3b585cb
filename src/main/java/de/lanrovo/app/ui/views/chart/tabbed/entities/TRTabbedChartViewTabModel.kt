/*
 * Holds the title of one chart tab and the callback that runs when it is clicked, receiving an
 * Int.
 */
package de.lanrovo.app.ui.views.chart.tabbed.entities

data class TRTabbedChartViewTabModel(
    val title: String,
    val clickListener: (Int) -> Unit
)
