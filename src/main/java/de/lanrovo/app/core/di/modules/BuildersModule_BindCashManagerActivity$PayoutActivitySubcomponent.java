/*
 * Declares the Dagger subcomponent that injects a PayoutActivity. It installs
 * PayoutActivityFragmentModule, and the nested Factory creates the injector for the specific
 * activity passed to it.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.payout.di.PayoutActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payout.PayoutActivity;

@Subcomponent(modules = PayoutActivityFragmentModule.class)
public interface BuildersModule_BindCashManagerActivity$PayoutActivitySubcomponent extends AndroidInjector<PayoutActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayoutActivity> {
  }
}
