/*
 * Declares the Dagger subcomponent that injects an InstrumentActivity. It installs
 * InstrumentActivityModule so those bindings are available, and the nested Factory builds the
 * injector for the given activity.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.instrument.di.InstrumentActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.instrument.InstrumentActivity;

@Subcomponent(modules = InstrumentActivityModule.class)
public interface BuildersModule_BindInstrumentActivity$InstrumentActivitySubcomponent extends AndroidInjector<InstrumentActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InstrumentActivity> {
  }
}
