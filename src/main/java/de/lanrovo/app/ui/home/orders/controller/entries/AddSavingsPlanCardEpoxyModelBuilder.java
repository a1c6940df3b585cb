/*
 * Chained setters for the add-savings-plan card model: each sets one property and returns the
 * builder, so a click listener, description and id can be set in a single expression.
 */
package de.lanrovo.app.ui.home.orders.controller.entries;

import android.view.View;

import de.lanrovo.coreandroid.ui.Text;

/**
 * A Builder interface for {@link
 * de.lanrovo.app.ui.home.orders.controller.entries.AddSavingsPlanCardEpoxyModel}.
 */
public interface AddSavingsPlanCardEpoxyModelBuilder {

  AddSavingsPlanCardEpoxyModelBuilder onClickListener(
      View.OnClickListener onClickListener);

  AddSavingsPlanCardEpoxyModelBuilder description(Text description);

  AddSavingsPlanCardEpoxyModelBuilder id(CharSequence id);
}
