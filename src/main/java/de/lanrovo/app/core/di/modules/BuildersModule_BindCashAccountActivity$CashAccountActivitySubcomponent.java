/*
 * Declares the Dagger subcomponent that injects a CashAccountActivity. CashAccountModule is
 * installed so its bindings reach the activity, and the nested Factory builds the injector for
 * each activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.cashaccount.di.CashAccountModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.cashaccount.CashAccountActivity;

@Subcomponent(modules = CashAccountModule.class)
public interface BuildersModule_BindCashAccountActivity$CashAccountActivitySubcomponent extends AndroidInjector<CashAccountActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CashAccountActivity> {
  }
}
