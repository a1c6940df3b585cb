/*
 * Declares the Dagger subcomponent that injects a RegistrationSuccessActivity; with no modules
 * listed, it resolves everything from the parent component plus the activity itself.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity;

@Subcomponent
public interface RegistrationModule_BindRegistrationSuccessActivity$RegistrationSuccessActivitySubcomponent extends AndroidInjector<RegistrationSuccessActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationSuccessActivity> {
  }
}
