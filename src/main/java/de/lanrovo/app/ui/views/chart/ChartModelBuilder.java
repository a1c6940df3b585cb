/*
 * Chainable setter contract for a chart model. Each method takes one property (string id, chart
 * data, selected tab position, tab entries or entry listener) and returns the builder so the next
 * call can follow.
 */
package de.lanrovo.app.ui.views.chart;

import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel;
import de.lanrovo.presentation.models.TRChartData;

import java.util.List;

public interface ChartModelBuilder {
    ChartModelBuilder id(CharSequence charSequence);

    ChartModelBuilder chartData(TRChartData chartData);

    ChartModelBuilder selectedTabPosition(Integer selectedTabPosition);

    ChartModelBuilder chartTabEntries(List<TRTabbedChartViewTabModel> chartTabEntries);

    ChartModelBuilder onSelectedChartEntryListener(ChartModel.SelectedChartEntryListener selectedChartEntryListener);
}
