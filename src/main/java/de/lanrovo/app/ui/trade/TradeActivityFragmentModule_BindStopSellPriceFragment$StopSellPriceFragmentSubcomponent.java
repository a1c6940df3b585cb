/*
 * Dagger subcomponent that injects a StopSellPriceFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.limitprice.StopSellPriceFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindStopSellPriceFragment$StopSellPriceFragmentSubcomponent extends AndroidInjector<StopSellPriceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StopSellPriceFragment> {
  }
}
