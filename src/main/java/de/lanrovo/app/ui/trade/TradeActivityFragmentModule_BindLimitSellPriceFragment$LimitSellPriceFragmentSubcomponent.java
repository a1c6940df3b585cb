/*
 * Dagger subcomponent that injects a LimitSellPriceFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.limitprice.LimitSellPriceFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindLimitSellPriceFragment$LimitSellPriceFragmentSubcomponent extends AndroidInjector<LimitSellPriceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LimitSellPriceFragment> {
  }
}
