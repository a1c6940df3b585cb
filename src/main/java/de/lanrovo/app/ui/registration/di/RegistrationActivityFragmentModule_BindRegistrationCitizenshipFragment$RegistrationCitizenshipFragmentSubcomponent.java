/*
 * Dagger-android subcomponent that injects the members of a RegistrationCitizenshipFragment. It
 * names no modules, so all of the fragment's dependencies must come from the enclosing component.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.citizenship.citizenship.RegistrationCitizenshipFragment;

@Subcomponent
public interface RegistrationActivityFragmentModule_BindRegistrationCitizenshipFragment$RegistrationCitizenshipFragmentSubcomponent extends AndroidInjector<RegistrationCitizenshipFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationCitizenshipFragment> {
  }
}
