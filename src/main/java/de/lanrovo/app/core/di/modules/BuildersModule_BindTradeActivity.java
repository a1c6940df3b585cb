package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.TradeActivity;

/**
 * Maps TradeActivity to the factory of its injector, BuildersModule_BindTradeActivity$TradeActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindTradeActivity$TradeActivitySubcomponent.class)
public abstract class BuildersModule_BindTradeActivity {
  private BuildersModule_BindTradeActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(TradeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindTradeActivity$TradeActivitySubcomponent.Factory builder);
}
