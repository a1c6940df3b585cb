/*
 * Declares the Dagger subcomponent that injects an InstrumentFragment and installs
 * InstrumentFragmentModule for its bindings.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.instrument.InstrumentFragment;

@Subcomponent(modules = InstrumentFragmentModule.class)
public interface InstrumentActivityModule_InstrumentFragment$InstrumentFragmentSubcomponent extends AndroidInjector<InstrumentFragment> {
  /**
   * Takes the fragment instance, which the module's methods can then receive as an argument.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InstrumentFragment> {
  }
}
