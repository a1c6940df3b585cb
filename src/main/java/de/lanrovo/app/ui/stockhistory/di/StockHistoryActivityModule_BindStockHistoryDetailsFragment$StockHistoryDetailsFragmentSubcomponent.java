/*
 * Declares the injector for the stock history details fragment. Its Factory builds an injector for
 * one fragment instance and lists no modules of its own.
 */
package de.lanrovo.app.ui.stockhistory.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.stockhistory.StockHistoryDetailsFragment;

@Subcomponent
public interface StockHistoryActivityModule_BindStockHistoryDetailsFragment$StockHistoryDetailsFragmentSubcomponent extends AndroidInjector<StockHistoryDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockHistoryDetailsFragment> {
  }
}
