/*
 * Declares the Dagger subcomponent that injects an IntervalSelectionFragment; its nested Factory
 * creates a subcomponent from the fragment instance being injected.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.savingsplans.ui.fragments.interval.IntervalSelectionFragment;

@Subcomponent
public interface SavingsPlanActivityFragmentModule_IntervalSelectionFragment$IntervalSelectionFragmentSubcomponent extends AndroidInjector<IntervalSelectionFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<IntervalSelectionFragment> {}
}
