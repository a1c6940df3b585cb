/*
 * Dagger-android subcomponent that injects the members of a RegistrationBankAccountFragment,
 * installing the BankAccountModule from the shared UI package alongside the bindings of its parent
 * component.
 */
package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.shared.bankaccount.BankAccountModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.bankaccount.RegistrationBankAccountFragment;

@Subcomponent(modules = BankAccountModule.class)
public interface RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment$RegistrationBankAccountFragmentSubcomponent extends AndroidInjector<RegistrationBankAccountFragment> {
  /**
   * Takes the fragment instance and builds this subcomponent for it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RegistrationBankAccountFragment> {
  }
}
