/*
 * Adds RegistrationIntroFragment's injector factory to the registration map. Injecting the
 * fragment resolves by class to a new subcomponent created from this factory, which fills its
 * @Inject fields.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.intro.RegistrationIntroFragment;

/**
 * Maps RegistrationIntroFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationIntroFragment$RegistrationIntroFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationIntroFragment$RegistrationIntroFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationIntroFragment {
  /**
   * Dagger reads this module's abstract binding but never creates an instance, because the
   * constructor is private.
   */
  private RegistrationActivityFragmentModule_BindRegistrationIntroFragment() {
  }

  /**
   * The key is RegistrationIntroFragment.class exactly, so subclasses are not matched. Binding the
   * same key a second time anywhere in this graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationIntroFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationIntroFragment$RegistrationIntroFragmentSubcomponent.Factory builder);
}
