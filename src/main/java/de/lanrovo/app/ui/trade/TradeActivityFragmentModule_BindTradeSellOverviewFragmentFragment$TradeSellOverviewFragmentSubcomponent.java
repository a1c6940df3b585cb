/*
 * Dagger subcomponent that injects a TradeSellOverviewFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.overview.TradeSellOverviewFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindTradeSellOverviewFragmentFragment$TradeSellOverviewFragmentSubcomponent extends
    AndroidInjector<TradeSellOverviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TradeSellOverviewFragment> {
  }
}
