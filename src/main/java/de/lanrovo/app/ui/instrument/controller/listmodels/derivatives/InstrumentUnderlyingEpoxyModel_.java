/*
 * Ties the underlying row to its layout and holder; its single piece of state is the view model
 * set through viewModel.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.derivatives;

import android.view.ViewParent;

import de.lanrovo.app.R;

import de.lanrovo.presentation.viewmodels.instrument.InstrumentUnderlyingEntryViewModelContract;

/**
 * The model that Epoxy generates for InstrumentUnderlyingEpoxyModel: the underlying of a derivative with its price, performance and chart.
 */
public class InstrumentUnderlyingEpoxyModel_ extends InstrumentUnderlyingEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_instrument_underlying;
    }

    @Override
    protected InstrumentUnderlyingEpoxyModel.UnderlyingInstrumentViewHolder createNewHolder(ViewParent parent) {
        return new InstrumentUnderlyingEpoxyModel.UnderlyingInstrumentViewHolder();
    }

    /**
     * Overridden to return this subclass, so id stays chainable with the setter below.
     */
    @Override
    public InstrumentUnderlyingEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Stores the given view model contract as the row's data; calling onMutation first lets Epoxy
     * refuse the change once the model belongs to a controller.
     */
    public InstrumentUnderlyingEpoxyModel_ viewModel(InstrumentUnderlyingEntryViewModelContract viewModel) {
        onMutation();
        setViewModel(viewModel);
        return this;
    }
}
