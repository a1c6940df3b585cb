/*
 * Writes the supplied ViewModelProvider.Factory directly into an OrderManagerFragment's
 * viewModelFactory field, which therefore must not be private.
 */
package de.lanrovo.app.ui.home.orders;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class OrderManagerFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.home.orders.OrderManagerFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderManagerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
