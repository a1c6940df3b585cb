/*
 * Declares a Dagger subcomponent that injects a RegistrationCountrySearchFragment using
 * RegistrationCountrySearchFragmentModule. Its nested factory creates a subcomponent instance for
 * a given fragment.
 */
package de.lanrovo.app.ui.registration.intro.countries.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.intro.countries.RegistrationCountrySearchFragment;

@Subcomponent(modules = RegistrationCountrySearchActivityFragmentModule.RegistrationCountrySearchFragmentModule.class)
public interface RegistrationCountrySearchActivityFragmentModule_BindRegistrationCountrySearchFragment$RegistrationCountrySearchFragmentSubcomponent extends AndroidInjector<RegistrationCountrySearchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationCountrySearchFragment> {
  }
}
