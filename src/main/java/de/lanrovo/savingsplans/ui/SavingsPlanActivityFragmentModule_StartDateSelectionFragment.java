/*
 * Declares the StartDateSelectionFragment subcomponent and registers its Factory in a map keyed by
 * the fragment class. SavingsPlanActivityFragmentModule lists this module in its includes.
 */
package de.lanrovo.savingsplans.ui;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.savingsplans.ui.fragments.startdate.StartDateSelectionFragment;

/**
 * Maps StartDateSelectionFragment to the factory of its injector, SavingsPlanActivityFragmentModule_StartDateSelectionFragment$StartDateSelectionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = SavingsPlanActivityFragmentModule_StartDateSelectionFragment$StartDateSelectionFragmentSubcomponent.class)
public abstract class SavingsPlanActivityFragmentModule_StartDateSelectionFragment {
  /**
   * The private constructor stops anyone from creating this module.
   */
  private SavingsPlanActivityFragmentModule_StartDateSelectionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(StartDateSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavingsPlanActivityFragmentModule_StartDateSelectionFragment$StartDateSelectionFragmentSubcomponent.Factory builder);
}
