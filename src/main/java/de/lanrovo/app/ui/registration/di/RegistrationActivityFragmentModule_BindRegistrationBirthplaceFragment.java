/*
 * Registers the injector factory for RegistrationBirthplaceFragment, from the
 * birthplace.birthplace package, in the registration graph. Injecting that fragment resolves by
 * class to a subcomponent built from this factory.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.birthplace.birthplace.RegistrationBirthplaceFragment;

/**
 * Maps RegistrationBirthplaceFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment$RegistrationBirthplaceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment$RegistrationBirthplaceFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment {
  /**
   * The module exists only for its abstract binding, and Dagger never creates an instance of it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment() {
  }

  /**
   * The class key is the exact imported fragment class. RegistrationManualBirthplaceFragment has
   * its own module and key and does not share this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationBirthplaceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationBirthplaceFragment$RegistrationBirthplaceFragmentSubcomponent.Factory builder);
}
