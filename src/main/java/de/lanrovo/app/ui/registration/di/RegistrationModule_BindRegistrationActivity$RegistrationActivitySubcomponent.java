/*
 * Dagger-android subcomponent for RegistrationActivity. Its bindings, including those
 * RegistrationActivityFragmentModule contributes, extend the bindings of its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.RegistrationActivity;

@Subcomponent(modules = RegistrationActivityFragmentModule.class)
public interface RegistrationModule_BindRegistrationActivity$RegistrationActivitySubcomponent extends AndroidInjector<RegistrationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationActivity> {
  }
}
