/*
 * Dagger subcomponent that injects an OrderModeSelectionFragment; its nested Factory receives the
 * fragment instance and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.ordermode.OrderModeSelectionFragment;

@Subcomponent
public interface TradeActivityFragmentModule_BindOrderModeSelectionFragment$OrderModeSelectionFragmentSubcomponent extends
    AndroidInjector<OrderModeSelectionFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<OrderModeSelectionFragment> {
  }
}
