package de.lanrovo.app.ui.payout.di;

import dagger.Module;

/**
 * The injectors that PayoutActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    PayoutActivityFragmentModule_BindPayoutOverviewFragment.class,
    PayoutActivityFragmentModule_BindPayoutSmsCodeFragment.class
})
public abstract class PayoutActivityFragmentModule {
  private PayoutActivityFragmentModule() {
  }
}
