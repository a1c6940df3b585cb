/*
 * Dagger-android subcomponent that injects the members of a RegistrationFatcaFragment. It names no
 * modules, so its bindings come only from the enclosing component.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment;

@Subcomponent
public interface RegistrationActivityFragmentModule_BindRegistrationFatcaFragment$RegistrationFatcaFragmentSubcomponent extends AndroidInjector<RegistrationFatcaFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationFatcaFragment> {
  }
}
