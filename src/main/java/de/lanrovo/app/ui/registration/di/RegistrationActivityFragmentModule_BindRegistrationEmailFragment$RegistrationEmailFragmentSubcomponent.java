/*
 * Dagger-android subcomponent that injects the members of a RegistrationEmailFragment. It names no
 * modules, so its bindings come only from the enclosing component.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.email.RegistrationEmailFragment;

@Subcomponent
public interface RegistrationActivityFragmentModule_BindRegistrationEmailFragment$RegistrationEmailFragmentSubcomponent extends AndroidInjector<RegistrationEmailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationEmailFragment> {
  }
}
