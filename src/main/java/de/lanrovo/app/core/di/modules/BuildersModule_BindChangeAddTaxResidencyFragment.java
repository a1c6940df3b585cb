/*
 * Makes ChangeAddTaxResidencyFragment injectable by declaring its subcomponent and mapping the
 * fragment's class to that subcomponent's Factory. Through BuildersModule, the fragment's entry
 * lands in the same map as the activities.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.addtaxresidency.ChangeAddTaxResidencyFragment;

/**
 * Maps ChangeAddTaxResidencyFragment to the factory of its injector, BuildersModule_BindChangeAddTaxResidencyFragment$ChangeAddTaxResidencyFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeAddTaxResidencyFragment$ChangeAddTaxResidencyFragmentSubcomponent.class)
public abstract class BuildersModule_BindChangeAddTaxResidencyFragment {
  /**
   * Private: Dagger reads only this module's annotations.
   */
  private BuildersModule_BindChangeAddTaxResidencyFragment() {
  }

  /**
   * Injection looks up the instance's exact runtime class here, so a subclass of the fragment
   * would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeAddTaxResidencyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeAddTaxResidencyFragment$ChangeAddTaxResidencyFragmentSubcomponent.Factory builder);
}
