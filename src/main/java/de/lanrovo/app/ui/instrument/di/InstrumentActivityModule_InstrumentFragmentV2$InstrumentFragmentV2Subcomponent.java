package de.lanrovo.app.ui.instrument.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2;

/**
 * Member injector for InstrumentFragmentV2; its Factory builds one for each fragment instance.
 */
public interface InstrumentActivityModule_InstrumentFragmentV2$InstrumentFragmentV2Subcomponent extends AndroidInjector<InstrumentFragmentV2> {
  interface Factory extends AndroidInjector.Factory<InstrumentFragmentV2> {
  }
}
