/*
 * Provides injection for RegistrationTaxResidenciesFragment: the module declares a subcomponent
 * for the fragment and adds that subcomponent's Factory to the multibound map under the fragment's
 * class. Injecting the fragment therefore resolves through the map to this factory, which builds
 * the subcomponent that performs the injection.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.taxresidency.taxresidencies.RegistrationTaxResidenciesFragment;

/**
 * Maps RegistrationTaxResidenciesFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment$RegistrationTaxResidenciesFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment$RegistrationTaxResidenciesFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment {
  /**
   * Instances of this module are never needed because Dagger processes only its abstract binding,
   * so the constructor is private.
   */
  private RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment() {
  }

  /**
   * Dagger provides the parameter because the subcomponent is listed on the module. The return
   * type lets entries for different screens share one map value type.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationTaxResidenciesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment$RegistrationTaxResidenciesFragmentSubcomponent.Factory builder);
}
