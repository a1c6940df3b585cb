package de.lanrovo.app.ui.stockhistory.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.stockhistory.StockHistoryDetailsFragment;

/**
 * Injector for StockHistoryDetailsFragment; its Factory builds one from the fragment instance.
 */
public interface StockHistoryActivityModule_BindStockHistoryDetailsFragment$StockHistoryDetailsFragmentSubcomponent extends AndroidInjector<StockHistoryDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<StockHistoryDetailsFragment> {
  }
}
