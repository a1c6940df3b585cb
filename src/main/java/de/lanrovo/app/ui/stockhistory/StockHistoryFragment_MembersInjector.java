/*
 * Sets StockHistoryFragment's view-model factory field by direct assignment with no null check;
 * the field must be visible from this package for the write to compile.
 */
package de.lanrovo.app.ui.stockhistory;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class StockHistoryFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.stockhistory.StockHistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(StockHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
