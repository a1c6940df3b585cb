/*
 * Subcomponent for injecting StockHistoryActivity, whose extra bindings are declared in
 * StockHistoryActivityModule.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.stockhistory.di.StockHistoryActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.stockhistory.StockHistoryActivity;

@Subcomponent(modules = StockHistoryActivityModule.class)
public interface BuildersModule_BindStockHistoryActivity$StockHistoryActivitySubcomponent extends AndroidInjector<StockHistoryActivity> {
  /**
   * Factory whose create accepts the activity and returns the injector for that instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StockHistoryActivity> {
  }
}
