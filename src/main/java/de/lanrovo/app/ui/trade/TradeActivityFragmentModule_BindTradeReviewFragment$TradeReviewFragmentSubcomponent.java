package de.lanrovo.app.ui.trade;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.review.TradeReviewFragment;

/**
 * Injects a TradeReviewFragment; its Factory builds this subcomponent for each fragment.
 */
public interface TradeActivityFragmentModule_BindTradeReviewFragment$TradeReviewFragmentSubcomponent extends
    AndroidInjector<TradeReviewFragment> {
  interface Factory extends AndroidInjector.Factory<TradeReviewFragment> {
  }
}
