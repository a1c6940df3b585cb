/*
 * Writes a ViewModelProvider.Factory straight into an InstrumentOpenOrdersActivity's
 * viewModelFactory field, storing the given reference as is with no null check.
 */
package de.lanrovo.app.ui.orders;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class InstrumentOpenOrdersActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity.viewModelFactory")
  public static void injectViewModelFactory(InstrumentOpenOrdersActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
