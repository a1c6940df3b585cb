/*
 * Declares the Dagger subcomponent that injects a PayoutHistoryActivity. It installs
 * PayoutHistoryActivityModule for the activity's graph, and the nested Factory creates the
 * injector from the activity instance passed to create.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.payouthistory.di.PayoutHistoryActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.payouthistory.PayoutHistoryActivity;

@Subcomponent(modules = PayoutHistoryActivityModule.class)
public interface BuildersModule_BindPayoutHistoryActivity$PayoutHistoryActivitySubcomponent extends AndroidInjector<PayoutHistoryActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PayoutHistoryActivity> {
  }
}
