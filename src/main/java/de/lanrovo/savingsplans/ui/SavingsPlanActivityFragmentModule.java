package de.lanrovo.savingsplans.ui;

import dagger.Module;

/**
 * The injectors that SavingsPlanActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    SavingsPlanActivityFragmentModule_AmountInputFragment.class,
    SavingsPlanActivityFragmentModule_IntervalSelectionFragment.class,
    SavingsPlanActivityFragmentModule_OverviewFragment.class,
    SavingsPlanActivityFragmentModule_StartDateSelectionFragment.class
})
public abstract class SavingsPlanActivityFragmentModule {
  private SavingsPlanActivityFragmentModule() {
  }
}
