/*
 * Declares the AmountInputFragment subcomponent and binds its Factory into a map keyed by the
 * fragment class. SavingsPlanActivityFragmentModule includes this module.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.savingsplans.ui.fragments.amount.AmountInputFragment;

/**
 * Maps AmountInputFragment to the factory of its injector, SavingsPlanActivityFragmentModule_AmountInputFragment$AmountInputFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = SavingsPlanActivityFragmentModule_AmountInputFragment$AmountInputFragmentSubcomponent.class)
public abstract class SavingsPlanActivityFragmentModule_AmountInputFragment {
  /**
   * The private constructor stops anyone from creating this module.
   */
  private SavingsPlanActivityFragmentModule_AmountInputFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(AmountInputFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavingsPlanActivityFragmentModule_AmountInputFragment$AmountInputFragmentSubcomponent.Factory builder);
}
