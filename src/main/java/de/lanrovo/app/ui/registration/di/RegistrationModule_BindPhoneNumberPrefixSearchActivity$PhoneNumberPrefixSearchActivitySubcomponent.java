/*
 * Dagger-android subcomponent that injects PhoneNumberPrefixSearchActivity. It installs both the
 * activity's fragment module and the binding module for its prefix search fragment, so that
 * fragment's injector is reached through this activity's subcomponent.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.shared.phonenumberprefixsearch.di.PhoneNumberPrefixSearchActivityFragmentModule;
import de.lanrovo.app.ui.shared.phonenumberprefixsearch.di.PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchActivity;

@Subcomponent(modules = {PhoneNumberPrefixSearchActivityFragmentModule.class, PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment.class})
public interface RegistrationModule_BindPhoneNumberPrefixSearchActivity$PhoneNumberPrefixSearchActivitySubcomponent extends AndroidInjector<PhoneNumberPrefixSearchActivity> {
  // Takes the activity instance and builds this subcomponent for it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PhoneNumberPrefixSearchActivity> {
  }
}
