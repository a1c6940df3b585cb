package de.lanrovo.app.ui.instrument.controller.listmodels;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.GraphicBreakdownUiModel;

/**
 * Interface definition for a model builder for the [BreakdownGraphEpoxyModel]
 */
public interface BreakdownGraphEpoxyModelBuilder {
    BreakdownGraphEpoxyModelBuilder id(CharSequence id);

    /**
     * Sets the breakdown data shown by the model and returns this builder for chaining.
     */
    BreakdownGraphEpoxyModelBuilder uiModel(GraphicBreakdownUiModel uiModel);
}
