/*
 * Declares the injector subcomponent for RegistrationCountrySearchActivity and binds its Factory
 * into the class-keyed map. Injecting the activity selects this entry by class.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchActivity;

/**
 * Maps RegistrationCountrySearchActivity to the factory of its injector, RegistrationModule_BindRegistrationCountrySearchActivity$RegistrationCountrySearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindRegistrationCountrySearchActivity$RegistrationCountrySearchActivitySubcomponent.class)
public abstract class RegistrationModule_BindRegistrationCountrySearchActivity {
  /**
   * The constructor is private because the module holds only a declaration and is never meant to
   * be instantiated.
   */
  private RegistrationModule_BindRegistrationCountrySearchActivity() {
  }

  /**
   * Dagger fills in the Factory of the subcomponent named on the module. The
   * RegistrationCountrySearchActivity.class key may occur once per map, or the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationCountrySearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindRegistrationCountrySearchActivity$RegistrationCountrySearchActivitySubcomponent.Factory builder);
}
