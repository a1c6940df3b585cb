/*
 * Declares the Dagger subcomponent that injects a RegistrationCountrySearchActivity;
 * AndroidInjector supplies the inject method, and the two listed modules contribute fragment
 * bindings to this activity's graph alongside the parent's.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.intro.countries.di.RegistrationCountrySearchActivityFragmentModule;
import de.lanrovo.app.ui.registration.intro.countries.di.RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchActivity;

@Subcomponent(modules = {RegistrationCountrySearchActivityFragmentModule.class, RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment.class})
public interface RegistrationModule_BindRegistrationCountrySearchActivity$RegistrationCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationCountrySearchActivity> {
  // The parent calls this factory with the activity to obtain its injector.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationCountrySearchActivity> {
  }
}
