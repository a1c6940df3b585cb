/*
 * Dagger subcomponent that injects a PayoutHistoryFragment with the bindings of
 * PayoutHistoryFragmentModule. Its Factory builds one injector for each fragment instance.
 */
package de.lanrovo.app.ui.payouthistory.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment;

@Subcomponent(modules = PayoutHistoryFragmentModule.class)
public interface PayoutHistoryActivityModule_BindPayoutHistoryFragment$PayoutHistoryFragmentSubcomponent extends AndroidInjector<PayoutHistoryFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayoutHistoryFragment> {
  }
}
