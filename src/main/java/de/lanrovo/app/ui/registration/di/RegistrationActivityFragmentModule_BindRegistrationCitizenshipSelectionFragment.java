/*
 * Adds RegistrationCitizenshipSelectionFragment to the registration injector map, alongside the
 * citizenship fragment. Injecting it looks up its class and builds a new subcomponent from this
 * factory to fill its @Inject fields.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.citizenship.citizenshipselection.RegistrationCitizenshipSelectionFragment;

/**
 * Maps RegistrationCitizenshipSelectionFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment$RegistrationCitizenshipSelectionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment$RegistrationCitizenshipSelectionFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment {
  /**
   * The module is binding-only, and the private constructor means Dagger never instantiates it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment() {
  }

  /**
   * The value is this subcomponent's Factory typed as AndroidInjector.Factory. The key must be the
   * exact selection fragment class, and any duplicate of that key in the map fails the Dagger
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationCitizenshipSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationCitizenshipSelectionFragment$RegistrationCitizenshipSelectionFragmentSubcomponent.Factory builder);
}
