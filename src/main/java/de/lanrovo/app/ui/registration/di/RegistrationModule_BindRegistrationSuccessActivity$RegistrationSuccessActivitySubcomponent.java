package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.success.RegistrationSuccessActivity;

/**
 * Subcomponent that injects RegistrationSuccessActivity. It is created per activity through its
 * nested Factory.
 */
public interface RegistrationModule_BindRegistrationSuccessActivity$RegistrationSuccessActivitySubcomponent extends AndroidInjector<RegistrationSuccessActivity> {
  interface Factory extends AndroidInjector.Factory<RegistrationSuccessActivity> {
  }
}
