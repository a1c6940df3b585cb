/*
 * Declares a Dagger subcomponent that injects ChangeMobileNumberPhoneNumberFragment using bindings
 * from ChangeMobileNumberPhoneNumberModule. Its nested Factory, an AndroidInjector.Factory, builds
 * one subcomponent for each fragment instance it injects.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPhoneNumberFragment;

@Subcomponent(modules = ChangeMobileNumberPhoneNumberModule.class)
public interface ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment$ChangeMobileNumberPhoneNumberFragmentSubcomponent extends AndroidInjector<ChangeMobileNumberPhoneNumberFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChangeMobileNumberPhoneNumberFragment> {}
}
