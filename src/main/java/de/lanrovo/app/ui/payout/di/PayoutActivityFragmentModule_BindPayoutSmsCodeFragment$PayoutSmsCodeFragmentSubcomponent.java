package de.lanrovo.app.ui.payout.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payout.PayoutSmsCodeFragment;

/**
 * Injector for PayoutSmsCodeFragment. Its Factory builds one injector per fragment instance.
 */
public interface PayoutActivityFragmentModule_BindPayoutSmsCodeFragment$PayoutSmsCodeFragmentSubcomponent extends AndroidInjector<PayoutSmsCodeFragment> {
  interface Factory extends AndroidInjector.Factory<PayoutSmsCodeFragment> {
  }
}
