/*
 * Declares the subcomponent of TradeSellOverviewFragment and binds its factory by fragment class,
 * so the dispatcher can build a fresh subcomponent each time that fragment is injected.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.overview.TradeSellOverviewFragment;

/**
 * Maps TradeSellOverviewFragment to the factory of its injector, TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment$TradeSellOverviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment$TradeSellOverviewFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment {
  /**
   * Private constructor on an abstract class, so no module instance is made.
   */
  private TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment() {
  }

  /**
   * Dagger supplies the body; because the key is the exact class, a subclass would need its own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TradeSellOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment$TradeSellOverviewFragmentSubcomponent.Factory builder);
}
