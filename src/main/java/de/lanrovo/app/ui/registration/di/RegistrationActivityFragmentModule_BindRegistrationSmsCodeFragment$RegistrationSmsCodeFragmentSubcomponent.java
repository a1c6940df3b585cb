/*
 * Dagger-android subcomponent that injects the members of a RegistrationSmsCodeFragment,
 * installing the SmsCodeModule from the shared UI package alongside its parent's bindings.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.smscode.RegistrationSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationSmsCodeFragment$RegistrationSmsCodeFragmentSubcomponent extends AndroidInjector<RegistrationSmsCodeFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationSmsCodeFragment> {
  }
}
