package de.lanrovo.savingsplans.ui.listmodels;

import android.view.ViewParent;

import de.lanrovo.savingsplans.R;

/**
 * The model that Epoxy generates for DividerEpoxyModel: a plain line between rows.
 */
public class DividerEpoxyModel_ extends DividerEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_divider;
    }

    @Override
    protected DividerEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }
}
