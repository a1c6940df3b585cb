/*
 * Dagger-android subcomponent that injects RegistrationBirthplaceCountrySearchActivity. It
 * installs the activity's fragment module together with the binding module for its country search
 * fragment, so that fragment's injector is reached through this activity's subcomponent.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.di.RegistrationBirthplaceCountrySearchActivityFragmentModule;
import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.di.RegistrationBirthplaceCountrySearchActivityFragmentModule_BindRegistrationBirthplaceCountrySearchFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.RegistrationBirthplaceCountrySearchActivity;

@Subcomponent(modules = {RegistrationBirthplaceCountrySearchActivityFragmentModule.class, RegistrationBirthplaceCountrySearchActivityFragmentModule_BindRegistrationBirthplaceCountrySearchFragment.class})
public interface RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity$RegistrationBirthplaceCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationBirthplaceCountrySearchActivity> {
  // Takes the activity instance and returns the injector for it; dagger-android binds that
  // instance inside the subcomponent.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationBirthplaceCountrySearchActivity> {
  }
}
