/*
 * Dagger subcomponent that injects a LimitBuyPriceFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.limitprice.LimitBuyPriceFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindLimitBuyPriceFragment$LimitBuyPriceFragmentSubcomponent extends
    AndroidInjector<LimitBuyPriceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LimitBuyPriceFragment> {
  }
}
