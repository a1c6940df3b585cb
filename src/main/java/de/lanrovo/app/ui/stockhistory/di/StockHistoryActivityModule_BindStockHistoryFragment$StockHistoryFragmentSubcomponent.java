/*
 * Declares the injector for the stock history fragment, backed by StockHistoryFragmentModule. Its
 * Factory builds an injector that fills one fragment instance.
 */
package de.lanrovo.app.ui.stockhistory.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.stockhistory.StockHistoryFragment;

@Subcomponent(modules = StockHistoryFragmentModule.class)
public interface StockHistoryActivityModule_BindStockHistoryFragment$StockHistoryFragmentSubcomponent extends AndroidInjector<StockHistoryFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockHistoryFragment> {
  }
}
