package de.lanrovo.app.ui.payouthistory.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment;

/**
 * Injects members into one PayoutHistoryFragment; Factory builds an injector for each fragment
 * instance.
 */
public interface PayoutHistoryActivityModule_BindPayoutHistoryFragment$PayoutHistoryFragmentSubcomponent extends AndroidInjector<PayoutHistoryFragment> {
  interface Factory extends AndroidInjector.Factory<PayoutHistoryFragment> {
  }
}
