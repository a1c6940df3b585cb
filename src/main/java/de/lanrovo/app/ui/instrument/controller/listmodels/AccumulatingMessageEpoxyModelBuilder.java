package de.lanrovo.app.ui.instrument.controller.listmodels;

/**
 * Interface definition for a model builder for the [AccumulatingMessageEpoxyModel]
 */
public interface AccumulatingMessageEpoxyModelBuilder {
    /**
     * Returns the builder so calls can be chained.
     */
    AccumulatingMessageEpoxyModelBuilder id(CharSequence id);
}
