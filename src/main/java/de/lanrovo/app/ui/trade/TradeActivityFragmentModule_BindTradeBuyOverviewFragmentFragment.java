/*
 * Makes TradeBuyOverviewFragment injectable via dagger.android: the module attribute installs its
 * subcomponent, and the abstract method binds that subcomponent's factory under the fragment
 * class.
 */
package de.lanrovo.app.ui.trade;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.trade.overview.TradeBuyOverviewFragment;

/**
 * Maps TradeBuyOverviewFragment to the factory of its injector, TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment$TradeBuyOverviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment$TradeBuyOverviewFragmentSubcomponent.class)
public abstract class TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment {
  /**
   * Private constructor, so this abstract module is never instantiated.
   */
  private TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment() {
  }

  /**
   * No body is needed, and a second entry for TradeBuyOverviewFragment.class in the same map would
   * fail at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(TradeBuyOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TradeActivityFragmentModule_BindTradeBuyOverviewFragmentFragment$TradeBuyOverviewFragmentSubcomponent.Factory builder);
}
