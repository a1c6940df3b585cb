package de.lanrovo.app.ui.payout.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payout.PayoutOverviewFragment;

/**
 * Injector for PayoutOverviewFragment. Its Factory creates one injector per fragment instance.
 */
public interface PayoutActivityFragmentModule_BindPayoutOverviewFragment$PayoutOverviewFragmentSubcomponent extends AndroidInjector<PayoutOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<PayoutOverviewFragment> {
  }
}
