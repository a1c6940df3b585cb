/*
 * Lets LimitBuyPriceFragment be injected: the module declares its subcomponent and binds that
 * subcomponent's factory under the fragment's class.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.limitprice.LimitBuyPriceFragment;

/**
 * Maps LimitBuyPriceFragment to the factory of its injector, TradeActivityFragmentModule_BindLimitBuyPriceFragment$LimitBuyPriceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindLimitBuyPriceFragment$LimitBuyPriceFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindLimitBuyPriceFragment {
  /**
   * With a private constructor on an abstract class, no instance of the module exists.
   */
  private TradeActivityFragmentModule_BindLimitBuyPriceFragment() {
  }

  /**
   * No body is needed: Dagger maps LimitBuyPriceFragment.class to the given Factory, and only one
   * entry per key is allowed.
   */
  @Binds
  @IntoMap
  @ClassKey(LimitBuyPriceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindLimitBuyPriceFragment$LimitBuyPriceFragmentSubcomponent.Factory builder);
}
