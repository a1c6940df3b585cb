/*
 * Lets callers configure an open-order list cell through chained calls that set its id, the
 * timeline-detail click handler and the view model it displays.
 */
package de.lanrovo.app.ui.views.orders;

import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract;

public interface OpenOrderCellEntryEpoxyModelBuilder {
    OpenOrderCellEntryEpoxyModelBuilder id(CharSequence charSequence);

    OpenOrderCellEntryEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    OpenOrderCellEntryEpoxyModelBuilder onOpenTimelineDetailClickListener(OpenOrderCellEntryEpoxyModel.OpenTimelineDetailClickListener openTimelineDetailClickListener);

    OpenOrderCellEntryEpoxyModelBuilder viewModel(OpenOrderCellContract openOrderCellContract);
}
