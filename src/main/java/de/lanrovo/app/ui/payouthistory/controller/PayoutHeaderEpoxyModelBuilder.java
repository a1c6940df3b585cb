package de.lanrovo.app.ui.payouthistory.controller;

/**
 * A builder interface to generate {@link PayoutHeaderEpoxyModel_} instances.
 */
public interface PayoutHeaderEpoxyModelBuilder {
    PayoutHeaderEpoxyModelBuilder id(CharSequence key);

    /**
     * Sets the showYield flag on the header model and returns the same builder for chaining.
     */
    PayoutHeaderEpoxyModelBuilder showYield(boolean showYield);
}
