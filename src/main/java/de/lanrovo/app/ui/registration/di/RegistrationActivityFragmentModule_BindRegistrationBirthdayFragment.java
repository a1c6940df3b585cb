/*
 * Adds RegistrationBirthdateFragment to the registration injector map. The module says Birthday
 * and the fragment says Birthdate, but injection depends only on the fragment's class key bound
 * below.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.birthdate.RegistrationBirthdateFragment;

/**
 * Maps RegistrationBirthdateFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment$RegistrationBirthdateFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment$RegistrationBirthdateFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment {
  /**
   * The private constructor means Dagger reads this module's abstract binding without ever
   * instantiating it.
   */
  private RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment() {
  }

  /**
   * Each injection of RegistrationBirthdateFragment finds this factory by class and builds a
   * subcomponent for that instance. A second binding under the same key would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationBirthdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationBirthdayFragment$RegistrationBirthdateFragmentSubcomponent.Factory builder);
}
