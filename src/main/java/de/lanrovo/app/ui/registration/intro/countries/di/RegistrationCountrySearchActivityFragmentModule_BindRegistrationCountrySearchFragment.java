/*
 * Pairs RegistrationCountrySearchFragment with a dedicated subcomponent and places that
 * subcomponent's Factory in the class-keyed injector map of the component that includes this
 * module. Injecting the fragment looks up this factory by the fragment's class and uses it to
 * build the subcomponent that performs the injection.
 */
package de.lanrovo.app.ui.registration.intro.countries.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchFragment;

/**
 * Maps RegistrationCountrySearchFragment to the factory of its injector, RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment$RegistrationCountrySearchFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment$RegistrationCountrySearchFragmentSubcomponent.class)
public abstract class RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment {
  /**
   * The constructor is private because this module's sole member is an abstract declaration that
   * Dagger reads and never calls on an instance.
   */
  private RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment() {
  }

  /**
   * No code runs here: Dagger generates the map contribution that stores the subcomponent Factory
   * under RegistrationCountrySearchFragment.class. A second binding for the same key in the same
   * map would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationCountrySearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment$RegistrationCountrySearchFragmentSubcomponent.Factory builder);
}
