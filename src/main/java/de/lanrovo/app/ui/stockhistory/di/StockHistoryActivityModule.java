package de.lanrovo.app.ui.stockhistory.di;

import dagger.Module;

/**
 * The injectors that StockHistoryActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    StockHistoryActivityModule_BindStockHistoryDetailsFragment.class,
    StockHistoryActivityModule_BindStockHistoryFragment.class
})
public abstract class StockHistoryActivityModule {
  private StockHistoryActivityModule() {
  }
}
