/*
 * Registers PayoutSmsCodeFragment's injector factory in the same payout map as the overview
 * fragment. Injecting that fragment therefore resolves by its class to a new subcomponent built
 * from this factory.
 */
package de.lanrovo.app.ui.payout.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.payout.PayoutSmsCodeFragment;

/**
 * Maps PayoutSmsCodeFragment to the factory of its injector, PayoutActivityFragmentModule_BindPayoutSmsCodeFragment$PayoutSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = PayoutActivityFragmentModule_BindPayoutSmsCodeFragment$PayoutSmsCodeFragmentSubcomponent.class)
public abstract class PayoutActivityFragmentModule_BindPayoutSmsCodeFragment {
  /**
   * This module is never instantiated; Dagger uses only its abstract binding.
   */
  private PayoutActivityFragmentModule_BindPayoutSmsCodeFragment() {
  }

  /**
   * The class key must be the exact fragment class passed to injection. A subclass or a different
   * fragment would find no entry in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PayoutSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayoutActivityFragmentModule_BindPayoutSmsCodeFragment$PayoutSmsCodeFragmentSubcomponent.Factory builder);
}
