/*
 * Dagger subcomponent that injects a TradeBuyOverviewFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.overview.TradeBuyOverviewFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment$TradeBuyOverviewFragmentSubcomponent extends
    AndroidInjector<TradeBuyOverviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TradeBuyOverviewFragment> {
  }
}
