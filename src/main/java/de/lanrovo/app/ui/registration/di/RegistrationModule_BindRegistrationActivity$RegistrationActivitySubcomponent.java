package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.RegistrationActivity;

/**
 * Injector for RegistrationActivity; its Factory creates one injector for each activity.
 */
public interface RegistrationModule_BindRegistrationActivity$RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
  interface Factory extends AndroidInjector.Factory<RegistrationActivity> {
  }
}
