/*
 * Declares a Dagger subcomponent that injects CurrentPhoneNumberFragment and installs
 * CurrentPhoneNumberModule. That module's bindViewModel method is reached through
 * CurrentPhoneNumberModule_BindViewModelFactory. The nested Factory creates the subcomponent for
 * each fragment to be injected.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber.CurrentPhoneNumberModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber.CurrentPhoneNumberFragment;

@Subcomponent(modules = CurrentPhoneNumberModule.class)
public interface ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment$CurrentPhoneNumberFragmentSubcomponent extends AndroidInjector<CurrentPhoneNumberFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CurrentPhoneNumberFragment> {}
}
