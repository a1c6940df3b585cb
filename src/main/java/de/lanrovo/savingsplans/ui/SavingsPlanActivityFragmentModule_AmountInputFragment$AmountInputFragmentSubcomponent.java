/*
 * Declares the Dagger subcomponent that injects an AmountInputFragment; its nested Factory creates
 * a subcomponent from the fragment instance being injected.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.savingsplans.ui.fragments.amount.AmountInputFragment;

@Subcomponent
public interface SavingsPlanActivityFragmentModule_AmountInputFragment$AmountInputFragmentSubcomponent extends AndroidInjector<AmountInputFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AmountInputFragment> {}
}
