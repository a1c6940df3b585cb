/*
 * Lists the chainable setters for a payout row model: a CharSequence id, the showYield flag and
 * the PayoutEntryUiModel to display.
 */
package de.lanrovo.app.ui.payouthistory.controller;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

/**
 * A builder interface to generate {@link PayoutItemEpoxyModel_} instances.
 */
public interface PayoutItemEpoxyModelBuilder {
    PayoutItemEpoxyModelBuilder id(CharSequence key);

    PayoutItemEpoxyModelBuilder showYield(boolean showYield);

    PayoutItemEpoxyModelBuilder uiModel(InstrumentModel.PayoutEntryUiModel uiModel);
}
