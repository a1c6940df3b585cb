/*
 * Declares the Dagger subcomponent that injects a ChangeBankAccountFragment. It installs
 * BankAccountModule from the shared package, and the nested Factory creates the injector for the
 * fragment it receives.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.shared.bankaccount.BankAccountModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.bankaccount.ChangeBankAccountFragment;

@Subcomponent(modules = BankAccountModule.class)
public interface BuildersModule_BindChangeBankAccountFragment$ChangeBankAccountFragmentSubcomponent extends AndroidInjector<ChangeBankAccountFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeBankAccountFragment> {
  }
}
