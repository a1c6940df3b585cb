/*
 * Dagger-android subcomponent that injects the members of a RegistrationTermsFragment, adding
 * RegistrationTermsModule's bindings to those it inherits from its parent component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.terms.di.RegistrationTermsModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment;

@Subcomponent(modules = RegistrationTermsModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationTermsFragment$RegistrationTermsFragmentSubcomponent extends AndroidInjector<RegistrationTermsFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationTermsFragment> {
  }
}
