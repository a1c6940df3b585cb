package de.lanrovo.app.core.di.modules;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.TradeActivity;

/**
 * Injector for TradeActivity. It is keyed by the exact runtime class.
 */
public interface BuildersModule_BindTradeActivity$TradeActivitySubcomponent extends AndroidInjector<TradeActivity> {
  /**
   * Yields a fresh subcomponent for every activity instance passed in.
   */
  interface Factory extends AndroidInjector.Factory<TradeActivity> {
  }
}
