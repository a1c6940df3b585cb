package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.taxresidencies.RegistrationTaxResidenciesFragment;

/**
 * Injector for RegistrationTaxResidenciesFragment; its Factory creates one injector for each
 * fragment instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationTaxResidenciesFragment$RegistrationTaxResidenciesFragmentSubcomponent extends AndroidInjector<RegistrationTaxResidenciesFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationTaxResidenciesFragment> {
  }
}
