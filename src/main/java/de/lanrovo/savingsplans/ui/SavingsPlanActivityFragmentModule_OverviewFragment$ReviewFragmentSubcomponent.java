/*
 * Declares the Dagger subcomponent that injects a ReviewFragment and adds the bindings of
 * ReviewFragmentModule; its nested Factory builds the subcomponent from the fragment instance.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.savingsplans.ui.fragments.review.ReviewFragment;
import de.lanrovo.savingsplans.ui.fragments.review.ReviewFragmentModule;

@Subcomponent(modules = ReviewFragmentModule.class)
public interface SavingsPlanActivityFragmentModule_OverviewFragment$ReviewFragmentSubcomponent extends AndroidInjector<ReviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ReviewFragment> {}
}
