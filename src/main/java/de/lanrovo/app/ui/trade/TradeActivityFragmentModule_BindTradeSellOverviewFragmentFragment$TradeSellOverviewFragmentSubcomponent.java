package de.lanrovo.app.ui.trade;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.overview.TradeSellOverviewFragment;

/**
 * Subcomponent for TradeSellOverviewFragment; the nested Factory creates one from the fragment it
 * injects.
 */
public interface TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment$TradeSellOverviewFragmentSubcomponent extends
    AndroidInjector<TradeSellOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<TradeSellOverviewFragment> {
  }
}
