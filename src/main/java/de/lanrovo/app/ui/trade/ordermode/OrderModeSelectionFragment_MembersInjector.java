package de.lanrovo.app.ui.trade.ordermode;

import androidx.lifecycle.ViewModelProvider;

/**
 * Stores the factory directly; nothing here checks it for null.
 */
public final class OrderModeSelectionFragment_MembersInjector {
  public static void injectViewModelFactory(OrderModeSelectionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
