/*
 * A chainable setup contract for a metric-cell row: it takes a string id and a first and a second
 * Metric, and each call returns the builder.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.metrics;

public interface InstrumentMetricCellEpoxyModelBuilder {

  InstrumentMetricCellEpoxyModelBuilder id(CharSequence key);

  InstrumentMetricCellEpoxyModelBuilder firstMetric(
      InstrumentMetricCellEpoxyModel.Metric firstMetric);

  InstrumentMetricCellEpoxyModelBuilder secondMetric(
      InstrumentMetricCellEpoxyModel.Metric secondMetric);
}
