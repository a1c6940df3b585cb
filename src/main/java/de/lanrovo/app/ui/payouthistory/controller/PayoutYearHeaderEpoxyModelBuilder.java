package de.lanrovo.app.ui.payouthistory.controller;

import de.lanrovo.coreandroid.ui.Text;

/**
 * A builder interface to generate {@link PayoutYearHeaderEpoxyModel_} instances.
 */
public interface PayoutYearHeaderEpoxyModelBuilder {
    PayoutYearHeaderEpoxyModelBuilder id(CharSequence key);

    /**
     * Sets the year label as a Text and returns the builder for chaining.
     */
    PayoutYearHeaderEpoxyModelBuilder year(Text year);
}
