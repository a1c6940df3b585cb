/*
 * Puts PayoutHistoryFragment into the payout-history screen's injector map. Injecting that
 * fragment looks up its class, takes this subcomponent factory, and builds one subcomponent per
 * injection to populate its fields.
 */
package de.lanrovo.app.ui.payouthistory.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment;

/**
 * Maps PayoutHistoryFragment to the factory of its injector, PayoutHistoryActivityModule_BindPayoutHistoryFragment$PayoutHistoryFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = PayoutHistoryActivityModule_BindPayoutHistoryFragment$PayoutHistoryFragmentSubcomponent.class)
public abstract class PayoutHistoryActivityModule_BindPayoutHistoryFragment {
  /**
   * The private constructor keeps this an abstract, binding-only module that Dagger never
   * instantiates.
   */
  private PayoutHistoryActivityModule_BindPayoutHistoryFragment() {
  }

  /**
   * Keyed by PayoutHistoryFragment.class. Binding a second factory under the same key in this
   * graph fails the Dagger build with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(PayoutHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayoutHistoryActivityModule_BindPayoutHistoryFragment$PayoutHistoryFragmentSubcomponent.Factory builder);
}
