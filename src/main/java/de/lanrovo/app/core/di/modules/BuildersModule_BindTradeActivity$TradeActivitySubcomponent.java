/*
 * Subcomponent injecting TradeActivity from two modules, TradeActivityFragmentModule and
 * TradeActivityModule.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.trade.TradeActivityFragmentModule;
import de.lanrovo.app.ui.trade.TradeActivityModule;
import dagger.Subcomponent;
import de.lanrovo.coreandroid.di.ActivityScope;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.trade.TradeActivity;

/**
 * ActivityScope ties bindings marked with that scope to this subcomponent instance, so each is
 * built once within it rather than on every request.
 */
@ActivityScope
@Subcomponent(modules = {TradeActivityFragmentModule.class, TradeActivityModule.class})
public interface BuildersModule_BindTradeActivity$TradeActivitySubcomponent extends AndroidInjector<TradeActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TradeActivity> {
  }
}
