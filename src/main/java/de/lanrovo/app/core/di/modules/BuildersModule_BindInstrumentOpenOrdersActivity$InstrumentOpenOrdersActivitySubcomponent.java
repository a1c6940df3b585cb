/*
 * Declares the Dagger subcomponent that injects an InstrumentOpenOrdersActivity. It installs
 * InstrumentOpenOrdersActivityModule for the activity's graph, and the nested Factory creates the
 * injector for the activity instance passed in.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.orders.di.InstrumentOpenOrdersActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity;

@Subcomponent(modules = InstrumentOpenOrdersActivityModule.class)
public interface BuildersModule_BindInstrumentOpenOrdersActivity$InstrumentOpenOrdersActivitySubcomponent extends AndroidInjector<InstrumentOpenOrdersActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InstrumentOpenOrdersActivity> {
  }
}
