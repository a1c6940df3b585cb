/*
 * Declares the Dagger subcomponent that injects a RegistrationCitizenshipCountrySearchActivity,
 * with AndroidInjector supplying the inject method. Its two modules add fragment bindings to this
 * activity's graph on top of the parent's, and the nested Factory lets the parent build one
 * subcomponent from each activity instance.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.di.RegistrationCitizenshipCountrySearchActivityFragmentModule;
import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.di.RegistrationCitizenshipCountrySearchActivityFragmentModule_BindRegistrationCitizenshipCountrySearchFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.RegistrationCitizenshipCountrySearchActivity;

@Subcomponent(modules = {RegistrationCitizenshipCountrySearchActivityFragmentModule.class, RegistrationCitizenshipCountrySearchActivityFragmentModule_BindRegistrationCitizenshipCountrySearchFragment.class})
public interface RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity$RegistrationCitizenshipCountrySearchActivitySubcomponent extends AndroidInjector<RegistrationCitizenshipCountrySearchActivity> {
  // The parent calls this factory with the activity instance and gets back that activity's
  // injector.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationCitizenshipCountrySearchActivity> {
  }
}
