/*
 * Connects RegistrationCitizenshipCountrySearchActivity to dependency injection through a
 * dedicated subcomponent whose Factory goes into the multibound injector map under the activity
 * class. When the activity is injected, the lookup by its class returns this factory, which
 * creates the subcomponent.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.RegistrationCitizenshipCountrySearchActivity;

/**
 * Maps RegistrationCitizenshipCountrySearchActivity to the factory of its injector, RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity$RegistrationCitizenshipCountrySearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity$RegistrationCitizenshipCountrySearchActivitySubcomponent.class)
public abstract class RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity {
  /**
   * The constructor is private because Dagger never instantiates this module; it needs only the
   * abstract binding below.
   */
  private RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity() {
  }

  /**
   * The parameter is the Factory that Dagger creates for the listed subcomponent. Returning it as
   * AndroidInjector.Factory<?> lets it share a map with entries for other activities.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationCitizenshipCountrySearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity$RegistrationCitizenshipCountrySearchActivitySubcomponent.Factory builder);
}
