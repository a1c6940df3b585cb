/*
 * Makes RegistrationAddTaxResidencyFragment injectable within the graph that includes this module.
 * It declares a subcomponent for the fragment and adds that subcomponent's Factory to the
 * class-keyed injector map. When the fragment is injected, the dispatching injector finds the
 * factory by the fragment's class and creates the subcomponent from it.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.taxresidency.addtaxresidency.RegistrationAddTaxResidencyFragment;

/**
 * Maps RegistrationAddTaxResidencyFragment to the factory of its injector, RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationAddTaxResidencyFragment$RegistrationAddTaxResidencyFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationAddTaxResidencyFragment$RegistrationAddTaxResidencyFragmentSubcomponent.class)
public abstract class RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationAddTaxResidencyFragment {
  /**
   * The constructor is private because the module is abstract, holds no state, and exists only for
   * Dagger to read its binding.
   */
  private RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationAddTaxResidencyFragment() {
  }

  /**
   * Dagger supplies the parameter because the subcomponent is declared on the module. Returning it
   * as AndroidInjector.Factory<?> lets it sit beside other screens' factories, with
   * RegistrationAddTaxResidencyFragment.class as the unique key.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationAddTaxResidencyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationTaxResidencyCountrySearchActivityFragmentModule_BindRegistrationAddTaxResidencyFragment$RegistrationAddTaxResidencyFragmentSubcomponent.Factory builder);
}
