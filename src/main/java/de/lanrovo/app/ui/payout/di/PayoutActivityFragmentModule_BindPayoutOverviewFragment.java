/*
 * Adds PayoutOverviewFragment to the payout screen's fragment-injector map. When that fragment
 * asks to be injected, the dispatching injector looks up its class, takes the subcomponent factory
 * bound here, and builds a subcomponent that fills the fragment's @Inject fields.
 */
package de.lanrovo.app.ui.payout.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.payout.PayoutOverviewFragment;

/**
 * Maps PayoutOverviewFragment to the factory of its injector, PayoutActivityFragmentModule_BindPayoutOverviewFragment$PayoutOverviewFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = PayoutActivityFragmentModule_BindPayoutOverviewFragment$PayoutOverviewFragmentSubcomponent.class)
public abstract class PayoutActivityFragmentModule_BindPayoutOverviewFragment {
  /**
   * The private constructor means Dagger only reads the abstract binding and never creates an
   * instance of this module.
   */
  private PayoutActivityFragmentModule_BindPayoutOverviewFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PayoutOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayoutActivityFragmentModule_BindPayoutOverviewFragment$PayoutOverviewFragmentSubcomponent.Factory builder);
}
