/*
 * A chainable setup contract for a metric-range row: it takes an id, a label, numeric minimum and
 * maximum bounds with their display strings, a last price and a trend flag. Each call returns the
 * builder.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.metrics;

import de.lanrovo.coreandroid.ui.Text;

import java.math.BigDecimal;

public interface InstrumentMetricRangeEpoxyModelBuilder {

  InstrumentMetricRangeEpoxyModelBuilder id(CharSequence key);

  InstrumentMetricRangeEpoxyModelBuilder labelText(Text labelText);

  InstrumentMetricRangeEpoxyModelBuilder rangeMin(BigDecimal rangeMin);

  InstrumentMetricRangeEpoxyModelBuilder rangeMax(BigDecimal rangeMax);

  /**
   * The display text for a bound is set here, apart from the BigDecimal passed to rangeMin or
   * rangeMax.
   */
  InstrumentMetricRangeEpoxyModelBuilder rangeMinFormatted(String rangeMinFormatted);

  InstrumentMetricRangeEpoxyModelBuilder rangeMaxFormatted(String rangeMaxFormatted);

  InstrumentMetricRangeEpoxyModelBuilder lastPrice(BigDecimal lastPrice);

  InstrumentMetricRangeEpoxyModelBuilder rangeIsUpwardsTrend(boolean rangeIsUpwardsTrend);
}
