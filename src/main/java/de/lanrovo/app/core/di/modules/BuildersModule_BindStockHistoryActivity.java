package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.stockhistory.StockHistoryActivity;

/**
 * Maps StockHistoryActivity to the factory of its injector, BuildersModule_BindStockHistoryActivity$StockHistoryActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindStockHistoryActivity$StockHistoryActivitySubcomponent.class)
public abstract class BuildersModule_BindStockHistoryActivity {
  private BuildersModule_BindStockHistoryActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(StockHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindStockHistoryActivity$StockHistoryActivitySubcomponent.Factory builder);
}
