/*
 * Declares the IntervalSelectionFragment subcomponent and puts its Factory into a map keyed by the
 * fragment's class. SavingsPlanActivityFragmentModule pulls this module in through its includes.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.savingsplans.ui.fragments.interval.IntervalSelectionFragment;

/**
 * Maps IntervalSelectionFragment to the factory of its injector, SavingsPlanActivityFragmentModule_IntervalSelectionFragment$IntervalSelectionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = SavingsPlanActivityFragmentModule_IntervalSelectionFragment$IntervalSelectionFragmentSubcomponent.class)
public abstract class SavingsPlanActivityFragmentModule_IntervalSelectionFragment {
  /**
   * The private constructor stops anyone from creating this module.
   */
  private SavingsPlanActivityFragmentModule_IntervalSelectionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IntervalSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavingsPlanActivityFragmentModule_IntervalSelectionFragment$IntervalSelectionFragmentSubcomponent.Factory builder);
}
