package de.lanrovo.app.ui.trade;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.overview.TradeBuyOverviewFragment;

/**
 * Subcomponent injecting TradeBuyOverviewFragment; the Factory creates it from the fragment being
 * injected.
 */
public interface TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment$TradeBuyOverviewFragmentSubcomponent extends
    AndroidInjector<TradeBuyOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<TradeBuyOverviewFragment> {
  }
}
