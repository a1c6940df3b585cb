/*
 * Declares the OrderModeSelectionFragment subcomponent as a child of the including component and
 * places its factory in the injector map, keyed by that fragment class.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.ordermode.OrderModeSelectionFragment;

/**
 * Maps OrderModeSelectionFragment to the factory of its injector, TradeActivityFragmentModule_BindOrderModeSelectionFragment$OrderModeSelectionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindOrderModeSelectionFragment$OrderModeSelectionFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindOrderModeSelectionFragment {
  /**
   * Private constructor on an abstract module, so nothing instantiates it.
   */
  private TradeActivityFragmentModule_BindOrderModeSelectionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(OrderModeSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindOrderModeSelectionFragment$OrderModeSelectionFragmentSubcomponent.Factory builder);
}
