/*
 * Lets callers configure a savings-plan row through chained calls that set an id from one or more
 * keys, a click listener and the savings-plan view model.
 */
package de.lanrovo.app.ui.views.savingsplans;

import android.view.View;

import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelContract;

public interface SavingsPlanEpoxyModelBuilder {
    SavingsPlanEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    SavingsPlanEpoxyModelBuilder onClickListener(View.OnClickListener onClickListener);

    SavingsPlanEpoxyModelBuilder viewModel(SavingsPlanViewModelContract savingsPlanViewModelContract);
}
