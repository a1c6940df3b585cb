/*
 * Dagger-android subcomponent that injects the members of a RegistrationTaxResidenciesFragment,
 * adding RegistrationTaxResidenciesFragmentModule's bindings to those it inherits from its parent
 * component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencies.di.RegistrationTaxResidenciesFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencies.RegistrationTaxResidenciesFragment;

@Subcomponent(modules = RegistrationTaxResidenciesFragmentModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment$RegistrationTaxResidenciesFragmentSubcomponent extends AndroidInjector<RegistrationTaxResidenciesFragment> {
  /**
   * Takes the fragment instance and returns the injector for it; dagger-android binds that
   * instance inside.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationTaxResidenciesFragment> {
  }
}
