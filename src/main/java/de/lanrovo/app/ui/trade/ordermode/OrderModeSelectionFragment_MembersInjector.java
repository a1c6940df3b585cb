/*
 * Stores a ViewModelProvider.Factory into the viewModelFactory field of an
 * OrderModeSelectionFragment; the annotation names that field for the injector.
 */
package de.lanrovo.app.ui.trade.ordermode;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class OrderModeSelectionFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.trade.ordermode.OrderModeSelectionFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderModeSelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
