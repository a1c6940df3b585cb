package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.taxresidency.fatca.RegistrationFatcaFragment;

/**
 * Injector for RegistrationFatcaFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationFatcaFragment$RegistrationFatcaFragmentSubcomponent extends AndroidInjector<RegistrationFatcaFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationFatcaFragment> {
  }
}
