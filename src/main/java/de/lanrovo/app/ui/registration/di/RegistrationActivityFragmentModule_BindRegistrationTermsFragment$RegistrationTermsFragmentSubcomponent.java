package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.terms.RegistrationTermsFragment;

/**
 * Injector for RegistrationTermsFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationTermsFragment$RegistrationTermsFragmentSubcomponent extends AndroidInjector<RegistrationTermsFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationTermsFragment> {
  }
}
