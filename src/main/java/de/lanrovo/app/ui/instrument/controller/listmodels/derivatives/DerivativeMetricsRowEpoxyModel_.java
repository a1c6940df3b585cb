/*
 * Ties a derivative metric row to its layout and holder and offers chainable setters for its title
 * and value.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.derivatives;

import android.view.ViewParent;

import de.lanrovo.app.R;

/**
 * The model that Epoxy generates for DerivativeMetricsRowEpoxyModel: one metric of a derivative, its title and value.
 */
public class DerivativeMetricsRowEpoxyModel_ extends DerivativeMetricsRowEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.epoxy_derivative_metrics_row;
    }

    @Override
    protected DerivativeMetricsRowEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new DerivativeMetricsRowEpoxyModel.ViewHolder();
    }

    @Override
    public DerivativeMetricsRowEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * title takes an int while value takes a String; each setter calls onMutation first so Epoxy
     * can refuse edits to a model already in a controller.
     */
    public DerivativeMetricsRowEpoxyModel_ title(int title) {
        onMutation();
        setTitle(title);
        return this;
    }

    public DerivativeMetricsRowEpoxyModel_ value(String value) {
        onMutation();
        setValue(value);
        return this;
    }
}
