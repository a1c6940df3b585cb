/*
 * Declares a Dagger subcomponent that injects a PayoutOverviewFragment from PayoutFragmentModule
 * bindings. Its nested Factory builds that injector for a given fragment instance.
 */
package de.lanrovo.app.ui.payout.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payout.PayoutOverviewFragment;

@Subcomponent(modules = PayoutFragmentModule.class)
public interface PayoutActivityFragmentModule_BindPayoutOverviewFragment$PayoutOverviewFragmentSubcomponent extends AndroidInjector<PayoutOverviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayoutOverviewFragment> {
  }
}
