package de.lanrovo.app.ui.payouthistory.di;

import dagger.Module;

/**
 * The injectors that PayoutHistoryActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    PayoutHistoryActivityModule_BindPayoutHistoryFragment.class
})
public abstract class PayoutHistoryActivityModule {
  private PayoutHistoryActivityModule() {
  }
}
