/*
 * Writes a ViewModelProvider.Factory straight into a PayoutHistoryFragment's viewModelFactory
 * field, storing the given reference as is with no null check.
 */
package de.lanrovo.app.ui.payouthistory;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class PayoutHistoryFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(PayoutHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
