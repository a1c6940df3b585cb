/*
 * Supplies the injector entry for StopSellPriceFragment by declaring its subcomponent and binding
 * that subcomponent's factory by class.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.limitprice.StopSellPriceFragment;

/**
 * Maps StopSellPriceFragment to the factory of its injector, TradeActivityFragmentModule_BindStopSellPriceFragment$StopSellPriceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindStopSellPriceFragment$StopSellPriceFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindStopSellPriceFragment {
  /**
   * Prevents construction of this abstract module; Dagger only reads it.
   */
  private TradeActivityFragmentModule_BindStopSellPriceFragment() {
  }

  /**
   * Dagger implements this alias; the key matches StopSellPriceFragment exactly, not its
   * subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(StopSellPriceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindStopSellPriceFragment$StopSellPriceFragmentSubcomponent.Factory builder);
}
