/*
 * Declares the Dagger subcomponent that injects a StartDateSelectionFragment; its nested Factory
 * creates a subcomponent from the fragment instance being injected.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.savingsplans.ui.fragments.startdate.StartDateSelectionFragment;

@Subcomponent
public interface SavingsPlanActivityFragmentModule_StartDateSelectionFragment$StartDateSelectionFragmentSubcomponent extends AndroidInjector<StartDateSelectionFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StartDateSelectionFragment> {}
}
