package de.lanrovo.savingsplans.ui;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.savingsplans.ui.fragments.review.ReviewFragment;

/**
 * Maps ReviewFragment to the factory of its injector, SavingsPlanActivityFragmentModule_OverviewFragment$ReviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = SavingsPlanActivityFragmentModule_OverviewFragment$ReviewFragmentSubcomponent.class)
public abstract class SavingsPlanActivityFragmentModule_OverviewFragment {
  private SavingsPlanActivityFragmentModule_OverviewFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavingsPlanActivityFragmentModule_OverviewFragment$ReviewFragmentSubcomponent.Factory builder);
}
