/*
 * Chained setters for the add-savings-plan cell model, covering its click listener and its id;
 * each returns the builder.
 */
package de.lanrovo.app.ui.home.orders.controller.entries;

import android.view.View;

/**
 * A Builder interface for {@link de.lanrovo.app.ui.home.orders.controller.entries.AddSavingsPlanCellEpoxyModel}.
 */
public interface AddSavingsPlanCellEpoxyModelBuilder {

  AddSavingsPlanCellEpoxyModelBuilder onClickListener(
      View.OnClickListener onClickListener);

  AddSavingsPlanCellEpoxyModelBuilder id(CharSequence id);
}
