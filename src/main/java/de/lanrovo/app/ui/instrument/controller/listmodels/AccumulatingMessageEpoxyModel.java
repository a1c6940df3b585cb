/*
 * Abstract Epoxy list-item model whose nested ViewHolder adds nothing to BaseEpoxyHolder; the
 * subclass supplies layout and holder.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import de.lanrovo.coreandroid.ui.BaseEpoxyHolder;

public abstract class AccumulatingMessageEpoxyModel extends EpoxyModelWithHolder<AccumulatingMessageEpoxyModel.ViewHolder> {

    public final static class ViewHolder extends BaseEpoxyHolder {
    }
}
