/*
 * Registers StockHistoryFragment for dagger.android injection by declaring its subcomponent on the
 * module and binding its factory into the class-keyed map.
 */
package de.lanrovo.app.ui.stockhistory.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.stockhistory.StockHistoryFragment;

/**
 * Maps StockHistoryFragment to the factory of its injector, StockHistoryActivityModule_BindStockHistoryFragment$StockHistoryFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = StockHistoryActivityModule_BindStockHistoryFragment$StockHistoryFragmentSubcomponent.class)
public abstract class StockHistoryActivityModule_BindStockHistoryFragment {
  /**
   * Keeps the abstract module from being constructed.
   */
  private StockHistoryActivityModule_BindStockHistoryFragment() {
  }

  /**
   * Dagger returns the Factory argument itself as the map value, and the key must be unique in the
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(StockHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StockHistoryActivityModule_BindStockHistoryFragment$StockHistoryFragmentSubcomponent.Factory builder);
}
