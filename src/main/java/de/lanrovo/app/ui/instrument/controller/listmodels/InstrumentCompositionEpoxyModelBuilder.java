/*
 * Declares the chainable setters for a composition list row. Each returns the builder, so the id,
 * click listener, name, percentage text, tag text and tradable flag can be set in one expression.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.View;

public interface InstrumentCompositionEpoxyModelBuilder {
    InstrumentCompositionEpoxyModelBuilder id(CharSequence key);

    /**
     * Identifies the row by a key plus further parts, for rows whose identity takes more than one
     * value.
     */
    InstrumentCompositionEpoxyModelBuilder id(CharSequence key, CharSequence... others);

    InstrumentCompositionEpoxyModelBuilder onClickListener(View.OnClickListener listener);

    InstrumentCompositionEpoxyModelBuilder name(String name);

    InstrumentCompositionEpoxyModelBuilder percentageValue(String percentageValue);

    InstrumentCompositionEpoxyModelBuilder tagValues(String tagValues);

    InstrumentCompositionEpoxyModelBuilder tradable(boolean tradable);
}
