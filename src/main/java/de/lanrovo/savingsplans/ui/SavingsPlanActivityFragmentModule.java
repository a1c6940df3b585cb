package de.lanrovo.savingsplans.ui;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.savingsplans.presentation.amount.AmountInputViewModel;
import de.lanrovo.savingsplans.presentation.interval.IntervalSelectionViewModel;
import de.lanrovo.savingsplans.presentation.startdate.StartDateSelectionViewModel;

/**
 * The injectors that SavingsPlanActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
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

  @Binds
  @IntoMap
  @ViewModelKey(AmountInputViewModel.class)
  abstract ViewModel bindAmountInputViewModel(AmountInputViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(IntervalSelectionViewModel.class)
  abstract ViewModel bindIntervalSelectionViewModel(IntervalSelectionViewModel viewModel);

  @Binds
  @IntoMap
  @ViewModelKey(StartDateSelectionViewModel.class)
  abstract ViewModel bindStartDateSelectionViewModel(StartDateSelectionViewModel viewModel);
}
