/*
 * Declares the Dagger subcomponent that injects an InstrumentFragmentV2 and installs
 * InstrumentFragmentModuleV2, from the instrumentV2 package, for its bindings.
 */
package de.lanrovo.app.ui.instrument.di;

import de.lanrovo.app.ui.instrumentV2.di.InstrumentFragmentModuleV2;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2;

@Subcomponent(modules = InstrumentFragmentModuleV2.class)
public interface InstrumentActivityModule_InstrumentFragmentV2$InstrumentFragmentV2Subcomponent extends AndroidInjector<InstrumentFragmentV2> {
  /**
   * Builds that injector from the one fragment instance it is given.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InstrumentFragmentV2> {
  }
}
