package de.lanrovo.app.ui.trade;

import dagger.Module;

/**
 * The injectors that TradeActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    TradeActivityFragmentModule_BindLimitBuyPriceFragment.class,
    TradeActivityFragmentModule_BindLimitSellPriceFragment.class,
    TradeActivityFragmentModule_BindOrderModeSelectionFragment.class,
    TradeActivityFragmentModule_BindStopBuyPriceFragment.class,
    TradeActivityFragmentModule_BindStopSellPriceFragment.class,
    TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment.class,
    TradeActivityFragmentModule_BindTradeReviewFragment.class,
    TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment.class
})
public abstract class TradeActivityFragmentModule {
  private TradeActivityFragmentModule() {
  }
}
