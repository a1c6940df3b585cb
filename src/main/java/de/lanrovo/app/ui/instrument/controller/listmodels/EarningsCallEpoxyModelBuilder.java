/*
 * Declares chained setters, each returning the builder, for an earnings-call list item: an id,
 * started and URL flags, a click listener, time text and title text.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.View;

/**
 * Interface definition for a model builder for the [EarningsCallEpoxyModel]
 */
public interface EarningsCallEpoxyModelBuilder {
    EarningsCallEpoxyModelBuilder id(CharSequence id);

    EarningsCallEpoxyModelBuilder hasStarted(boolean hasStarted);

    EarningsCallEpoxyModelBuilder hasUrl(boolean hasUrl);

    EarningsCallEpoxyModelBuilder onClickListener(View.OnClickListener onClickListener);

    EarningsCallEpoxyModelBuilder time(String time);

    EarningsCallEpoxyModelBuilder title(String title);
}
