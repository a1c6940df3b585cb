package de.lanrovo.app.ui.trade;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.limitprice.StopBuyPriceFragment;

/**
 * Subcomponent for StopBuyPriceFragment; its Factory is created once per fragment instance.
 */
public interface TradeActivityFragmentModule_BindStopBuyPriceFragment$StopBuyPriceFragmentSubcomponent extends AndroidInjector<StopBuyPriceFragment> {
  interface Factory extends AndroidInjector.Factory<StopBuyPriceFragment> {
  }
}
