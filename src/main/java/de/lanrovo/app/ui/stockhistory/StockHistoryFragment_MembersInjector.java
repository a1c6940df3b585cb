package de.lanrovo.app.ui.stockhistory;

import androidx.lifecycle.ViewModelProvider;

public final class StockHistoryFragment_MembersInjector {
  public static void injectViewModelFactory(StockHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory as given; null is not rejected.
    instance.viewModelFactory = viewModelFactory;
  }
}
