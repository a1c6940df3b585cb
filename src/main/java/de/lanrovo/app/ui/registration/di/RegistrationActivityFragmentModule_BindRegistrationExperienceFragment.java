/*
 * Puts RegistrationExperienceFragment's injector factory into the registration map. When the
 * fragment requests injection, the dispatching injector finds this entry by class and builds a
 * subcomponent to supply its dependencies.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.experience.RegistrationExperienceFragment;

/**
 * Maps RegistrationExperienceFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationExperienceFragment$RegistrationExperienceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationExperienceFragment$RegistrationExperienceFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationExperienceFragment {
  /**
   * The private constructor means Dagger reads this module's abstract binding without creating an
   * instance.
   */
  private RegistrationActivityFragmentModule_BindRegistrationExperienceFragment() {
  }

  /**
   * The subcomponent's Factory is exposed as an AndroidInjector.Factory under the fragment's exact
   * class. Another entry with this key in the same map would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationExperienceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationExperienceFragment$RegistrationExperienceFragmentSubcomponent.Factory builder);
}
