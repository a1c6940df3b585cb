/*
 * Dagger-android subcomponent that injects the members of a RegistrationProgressFragment, adding
 * RegistrationProgressModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.progress.di.RegistrationProgressModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment;

@Subcomponent(modules = RegistrationProgressModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationProgressFragment$RegistrationProgressFragmentSubcomponent extends AndroidInjector<RegistrationProgressFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationProgressFragment> {
  }
}
