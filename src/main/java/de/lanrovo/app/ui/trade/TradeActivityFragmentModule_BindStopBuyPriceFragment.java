/*
 * Declares the subcomponent of StopBuyPriceFragment, then puts its factory into the class-keyed
 * map that the dispatcher reads.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.limitprice.StopBuyPriceFragment;

/**
 * Maps StopBuyPriceFragment to the factory of its injector, TradeActivityFragmentModule_BindStopBuyPriceFragment$StopBuyPriceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindStopBuyPriceFragment$StopBuyPriceFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindStopBuyPriceFragment {
  /**
   * No instances exist, since the constructor is private and the class abstract.
   */
  private TradeActivityFragmentModule_BindStopBuyPriceFragment() {
  }

  /**
   * The map value is the Factory argument itself, and keys must be unique within the map.
   */
  @Binds
  @IntoMap
  @ClassKey(StopBuyPriceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindStopBuyPriceFragment$StopBuyPriceFragmentSubcomponent.Factory builder);
}
