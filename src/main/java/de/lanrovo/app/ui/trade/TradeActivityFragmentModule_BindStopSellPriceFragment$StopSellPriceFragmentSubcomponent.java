package de.lanrovo.app.ui.trade;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.limitprice.StopSellPriceFragment;

/**
 * Injects a StopSellPriceFragment; the nested Factory takes that fragment and builds this
 * subcomponent.
 */
public interface TradeActivityFragmentModule_BindStopSellPriceFragment$StopSellPriceFragmentSubcomponent extends AndroidInjector<StopSellPriceFragment> {
  interface Factory extends AndroidInjector.Factory<StopSellPriceFragment> {
  }
}
