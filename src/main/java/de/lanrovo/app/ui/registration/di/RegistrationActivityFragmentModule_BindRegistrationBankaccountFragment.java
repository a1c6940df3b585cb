/*
 * Puts RegistrationBankAccountFragment's injector factory into the registration map. The module
 * name spells it Bankaccount while the fragment spells it BankAccount; the lookup uses only the
 * class key, so the spelling difference has no effect on injection.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.bankaccount.RegistrationBankAccountFragment;

/**
 * Maps RegistrationBankAccountFragment to the factory of its injector, RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment$RegistrationBankAccountFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment$RegistrationBankAccountFragmentSubcomponent.class)
public abstract class RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment {
  /**
   * The private constructor keeps this a binding-only module that Dagger never creates.
   */
  private RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment() {
  }

  /**
   * Exposes the subcomponent's Factory as an AndroidInjector.Factory under the fragment's class
   * key, which is the entry read when that fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationBankAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivityFragmentModule_BindRegistrationBankaccountFragment$RegistrationBankAccountFragmentSubcomponent.Factory builder);
}
