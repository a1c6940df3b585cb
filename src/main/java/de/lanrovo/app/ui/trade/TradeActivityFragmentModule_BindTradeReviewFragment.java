/*
 * Registers the TradeReviewFragment subcomponent and binds its factory into the injector map by
 * class, where the dispatcher looks it up.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.review.TradeReviewFragment;

/**
 * Maps TradeReviewFragment to the factory of its injector, TradeActivityFragmentModule_BindTradeReviewFragment$TradeReviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindTradeReviewFragment$TradeReviewFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindTradeReviewFragment {
  /**
   * Keeps the module from being constructed.
   */
  private TradeActivityFragmentModule_BindTradeReviewFragment() {
  }

  /**
   * Returns the Factory argument as the map value, with one entry allowed per key.
   */
  @Binds
  @IntoMap
  @ClassKey(TradeReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindTradeReviewFragment$TradeReviewFragmentSubcomponent.Factory builder);
}
