package de.lanrovo.app.ui.stockhistory.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.stockhistory.StockHistoryFragment;

/**
 * Injector for StockHistoryFragment; its Factory builds one from the fragment instance.
 */
public interface StockHistoryActivityModule_BindStockHistoryFragment$StockHistoryFragmentSubcomponent extends AndroidInjector<StockHistoryFragment> {
  interface Factory extends AndroidInjector.Factory<StockHistoryFragment> {
  }
}
