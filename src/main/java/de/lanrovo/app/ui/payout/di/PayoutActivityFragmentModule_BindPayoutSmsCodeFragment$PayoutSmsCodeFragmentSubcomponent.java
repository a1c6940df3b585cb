/*
 * Declares a Dagger subcomponent that injects a PayoutSmsCodeFragment using bindings from the
 * shared SmsCodeModule. Its nested Factory creates that injector for a given fragment instance.
 */
package de.lanrovo.app.ui.payout.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payout.PayoutSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface PayoutActivityFragmentModule_BindPayoutSmsCodeFragment$PayoutSmsCodeFragmentSubcomponent extends AndroidInjector<PayoutSmsCodeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayoutSmsCodeFragment> {
  }
}
