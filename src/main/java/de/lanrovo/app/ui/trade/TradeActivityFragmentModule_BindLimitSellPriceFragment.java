/*
 * Registers the injector of LimitSellPriceFragment; the dispatcher finds the factory bound here by
 * the fragment's runtime class and builds a subcomponent from it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.limitprice.LimitSellPriceFragment;

/**
 * Maps LimitSellPriceFragment to the factory of its injector, TradeActivityFragmentModule_BindLimitSellPriceFragment$LimitSellPriceFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindLimitSellPriceFragment$LimitSellPriceFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindLimitSellPriceFragment {
  /**
   * The module is never constructed, and Dagger reads only its annotations.
   */
  private TradeActivityFragmentModule_BindLimitSellPriceFragment() {
  }

  /**
   * Binds the given Factory unchanged under the exact class key, so subclasses of the fragment are
   * not covered.
   */
  @Binds
  @IntoMap
  @ClassKey(LimitSellPriceFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindLimitSellPriceFragment$LimitSellPriceFragmentSubcomponent.Factory builder);
}
