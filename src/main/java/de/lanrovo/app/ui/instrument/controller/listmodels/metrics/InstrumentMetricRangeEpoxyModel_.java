/*
 * Ties the range row to its layout and holder and takes seven values through chainable setters: a
 * label, the range bounds both as formatted strings and as BigDecimal numbers, the last price and
 * a trend flag.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.metrics;

import android.view.ViewParent;

import de.lanrovo.app.R;

import de.lanrovo.coreandroid.ui.Text;

import java.math.BigDecimal;

/**
 * The model that Epoxy generates for InstrumentMetricRangeEpoxyModel: a low/high range row of the metrics with the last price placed on it.
 */
public class InstrumentMetricRangeEpoxyModel_ extends InstrumentMetricRangeEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_instrument_metric_range;
    }

    @Override
    protected InstrumentMetricRangeEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new InstrumentMetricRangeEpoxyModel.ViewHolder();
    }

    /**
     * Returns this subclass, so id can open a chain of the setters below.
     */
    @Override
    public InstrumentMetricRangeEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public InstrumentMetricRangeEpoxyModel_ labelText(Text labelText) {
        // Each setter calls onMutation before storing its value, so Epoxy can refuse changes to a
        // model already added to a controller.
        onMutation();
        setLabelText(labelText);
        return this;
    }

    /**
     * The text and the number for a bound come from separate calls and nothing here derives one
     * from the other, so callers set both for the same bound.
     */
    public InstrumentMetricRangeEpoxyModel_ rangeMinFormatted(String rangeMinFormatted) {
        onMutation();
        setRangeMinFormatted(rangeMinFormatted);
        return this;
    }

    public InstrumentMetricRangeEpoxyModel_ rangeMaxFormatted(String rangeMaxFormatted) {
        onMutation();
        setRangeMaxFormatted(rangeMaxFormatted);
        return this;
    }

    public InstrumentMetricRangeEpoxyModel_ rangeMin(BigDecimal rangeMin) {
        onMutation();
        setRangeMin(rangeMin);
        return this;
    }

    public InstrumentMetricRangeEpoxyModel_ rangeMax(BigDecimal rangeMax) {
        onMutation();
        setRangeMax(rangeMax);
        return this;
    }

    public InstrumentMetricRangeEpoxyModel_ lastPrice(BigDecimal lastPrice) {
        onMutation();
        setLastPrice(lastPrice);
        return this;
    }

    public InstrumentMetricRangeEpoxyModel_ rangeIsUpwardsTrend(boolean rangeIsUpwardsTrend) {
        onMutation();
        setRangeIsUpwardsTrend(rangeIsUpwardsTrend);
        return this;
    }
}
