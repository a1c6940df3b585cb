/*
 * Dagger subcomponent that injects a StopBuyPriceFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.limitprice.StopBuyPriceFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindStopBuyPriceFragment$StopBuyPriceFragmentSubcomponent extends AndroidInjector<StopBuyPriceFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<StopBuyPriceFragment> {
  }
}
