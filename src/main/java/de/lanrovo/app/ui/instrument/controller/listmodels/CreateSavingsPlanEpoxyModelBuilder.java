package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.View;

/**
 * Interface definition for a model builder for the [CreateSavingsPlanEpoxyModel]
 */
public interface CreateSavingsPlanEpoxyModelBuilder {
    CreateSavingsPlanEpoxyModelBuilder id(CharSequence id);

    CreateSavingsPlanEpoxyModelBuilder instrumentName(String instrumentName);

    /**
     * These setters chain. instrumentName may be null, and the model's equality and hash both
     * handle that.
     */
    CreateSavingsPlanEpoxyModelBuilder onClickListener(View.OnClickListener onClickListener);
}
