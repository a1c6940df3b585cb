/*
 * Writes the ViewModel factory into a PaymentListFragment's field. The direct assignment needs
 * that field to be non-private, and it must run before the fragment reads the field.
 */
package de.lanrovo.payment.presentation.list;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class PaymentListFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.payment.presentation.list.PaymentListFragment.viewModelFactory")
  public static void injectViewModelFactory(PaymentListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
