/*
 * Dagger subcomponent that injects a TradeReviewFragment with the bindings of TradeReviewModule in
 * scope; its nested Factory receives the fragment and builds the injector for it.
 */
package de.lanrovo.app.ui.trade;

import de.lanrovo.app.ui.trade.review.TradeReviewModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.review.TradeReviewFragment;

@Subcomponent(modules = TradeReviewModule.class)
public interface TradeActivityFragmentModule_BindTradeReviewFragment$TradeReviewFragmentSubcomponent extends
    AndroidInjector<TradeReviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TradeReviewFragment> {
  }
}
