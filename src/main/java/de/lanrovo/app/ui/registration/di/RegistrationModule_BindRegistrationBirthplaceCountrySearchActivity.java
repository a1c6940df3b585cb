/*
 * Gives RegistrationBirthplaceCountrySearchActivity its own injector subcomponent and publishes
 * that subcomponent's Factory in the class-keyed map. Injection of the activity is resolved by
 * looking up this entry by class and using the factory to create the subcomponent.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.RegistrationBirthplaceCountrySearchActivity;

/**
 * Maps RegistrationBirthplaceCountrySearchActivity to the factory of its injector, RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity$RegistrationBirthplaceCountrySearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity$RegistrationBirthplaceCountrySearchActivitySubcomponent.class)
public abstract class RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity {
  /**
   * The constructor is private because this abstract module exists only so Dagger can read its
   * binding declaration, so no instance is ever created.
   */
  private RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity() {
  }

  /**
   * The binding is a type widening with no wrapper: the subcomponent Factory becomes the map
   * value. A repeated class key in the same map makes the build fail.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationBirthplaceCountrySearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity$RegistrationBirthplaceCountrySearchActivitySubcomponent.Factory builder);
}
