/*
 * Installs the TaxOverviewFragment subcomponent under the including component and puts its factory
 * into the class-keyed injector map, so the dispatcher can inject the fragment.
 */
package de.lanrovo.app.ui.settings.taxoverview.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment;

/**
 * Maps TaxOverviewFragment to the factory of its injector, TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment$TaxOverviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment$TaxOverviewFragmentSubcomponent.class)
public abstract class TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment {
  /**
   * Never instantiated, because this abstract module has a private constructor.
   */
  private TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(TaxOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxOverviewActivityFragmentModule_ContributesTaxOverviewFragment$TaxOverviewFragmentSubcomponent.Factory builder);
}
