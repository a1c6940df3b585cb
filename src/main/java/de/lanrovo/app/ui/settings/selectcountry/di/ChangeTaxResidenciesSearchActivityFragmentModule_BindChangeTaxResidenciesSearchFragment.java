/*
 * Adds the ChangeTaxResidenciesSearchFragment entry to the injector factory map of whichever
 * component installs this module. It also declares the subcomponent that this entry creates.
 */
package de.lanrovo.app.ui.settings.selectcountry.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.selectcountry.ChangeTaxResidenciesSearchFragment;

/**
 * Maps ChangeTaxResidenciesSearchFragment to the factory of its injector, ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment$ChangeTaxResidenciesSearchFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment$ChangeTaxResidenciesSearchFragmentSubcomponent.class)
public abstract class ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment {
  /**
   * The constructor is private because the module is annotations only and is never instantiated.
   */
  private ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment() {
  }

  /**
   * Dagger generates the entry at build time. At run time, the exact class
   * ChangeTaxResidenciesSearchFragment selects this Factory, which then builds a subcomponent for
   * the instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeTaxResidenciesSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeTaxResidenciesSearchActivityFragmentModule_BindChangeTaxResidenciesSearchFragment$ChangeTaxResidenciesSearchFragmentSubcomponent.Factory builder);
}
