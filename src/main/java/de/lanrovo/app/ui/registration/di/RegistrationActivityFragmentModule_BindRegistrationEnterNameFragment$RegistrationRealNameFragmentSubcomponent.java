/*
 * Dagger-android subcomponent that injects the members of a RegistrationRealNameFragment. It names
 * no modules, so every dependency must come from the enclosing component.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.realname.RegistrationRealNameFragment;

@Subcomponent
public interface RegistrationActivityFragmentModule_BindRegistrationEnterNameFragment$RegistrationRealNameFragmentSubcomponent extends AndroidInjector<RegistrationRealNameFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationRealNameFragment> {
  }
}
