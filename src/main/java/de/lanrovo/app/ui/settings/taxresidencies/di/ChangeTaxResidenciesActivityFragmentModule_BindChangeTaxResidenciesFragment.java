/*
 * Gives ChangeTaxResidenciesFragment its injector: the declared subcomponent becomes a child of
 * whatever component includes this module, and its Factory is bound into the map keyed by fragment
 * class.
 */
package de.lanrovo.app.ui.settings.taxresidencies.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxresidencies.ChangeTaxResidenciesFragment;

/**
 * Maps ChangeTaxResidenciesFragment to the factory of its injector, ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment$ChangeTaxResidenciesFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment$ChangeTaxResidenciesFragmentSubcomponent.class)
public abstract class ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment {
  /**
   * Blocks construction; Dagger reads this module only from its annotations.
   */
  private ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment() {
  }

  /**
   * Returns the Factory argument as is under ChangeTaxResidenciesFragment.class; binding the same
   * key twice in one map would make the build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeTaxResidenciesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeTaxResidenciesActivityFragmentModule_BindChangeTaxResidenciesFragment$ChangeTaxResidenciesFragmentSubcomponent.Factory builder);
}
