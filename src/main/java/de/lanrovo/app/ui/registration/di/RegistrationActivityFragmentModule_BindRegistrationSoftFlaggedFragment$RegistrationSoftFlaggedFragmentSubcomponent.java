/*
 * Dagger-android subcomponent that injects the members of a RegistrationSoftFlaggedFragment,
 * adding RegistrationSoftFlaggedModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.softflagged.di.RegistrationSoftFlaggedModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.softflagged.RegistrationSoftFlaggedFragment;

@Subcomponent(modules = RegistrationSoftFlaggedModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationSoftFlaggedFragment$RegistrationSoftFlaggedFragmentSubcomponent extends AndroidInjector<RegistrationSoftFlaggedFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationSoftFlaggedFragment> {
  }
}
