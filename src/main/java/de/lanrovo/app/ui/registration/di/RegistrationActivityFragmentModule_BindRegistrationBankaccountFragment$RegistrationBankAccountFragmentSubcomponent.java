package de.lanrovo.app.ui.registration.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.bankaccount.RegistrationBankAccountFragment;

/**
 * Injector for RegistrationBankAccountFragment; its Factory creates one injector for each fragment
 * instance.
 */
public interface RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment$RegistrationBankAccountFragmentSubcomponent extends AndroidInjector<RegistrationBankAccountFragment> {
  interface Factory extends AndroidInjector.Factory<RegistrationBankAccountFragment> {
  }
}
