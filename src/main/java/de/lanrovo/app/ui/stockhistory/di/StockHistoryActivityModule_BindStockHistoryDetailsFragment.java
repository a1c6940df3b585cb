/*
 * Binds the injector factory of StockHistoryDetailsFragment into the class-keyed map, after
 * declaring the subcomponent that factory builds, so the dispatcher can inject the fragment.
 */
package de.lanrovo.app.ui.stockhistory.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.stockhistory.StockHistoryDetailsFragment;

/**
 * Maps StockHistoryDetailsFragment to the factory of its injector, StockHistoryActivityModule_BindStockHistoryDetailsFragment$StockHistoryDetailsFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = StockHistoryActivityModule_BindStockHistoryDetailsFragment$StockHistoryDetailsFragmentSubcomponent.class)
public abstract class StockHistoryActivityModule_BindStockHistoryDetailsFragment {
  /**
   * Private constructor; Dagger never needs an instance of this abstract module.
   */
  private StockHistoryActivityModule_BindStockHistoryDetailsFragment() {
  }

  /**
   * Declarative alias with no body; a second map entry for the same ClassKey would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(StockHistoryDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StockHistoryActivityModule_BindStockHistoryDetailsFragment$StockHistoryDetailsFragmentSubcomponent.Factory builder);
}
