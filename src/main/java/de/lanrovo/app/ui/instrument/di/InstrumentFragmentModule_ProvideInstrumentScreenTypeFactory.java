/*
 * Provides the InstrumentScreenType that InstrumentFragmentModule.provideInstrumentScreenType
 * computes from an InstrumentFragment. The factory stores the module and a fragment provider;
 * get() resolves the fragment, and the static helper forwards it to the module.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideInstrumentScreenTypeFactory implements Factory<InstrumentScreenType> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentFragment> instrumentFragmentProvider;

  public InstrumentFragmentModule_ProvideInstrumentScreenTypeFactory(
      InstrumentFragmentModule module,
      Provider<InstrumentFragment> instrumentFragmentProvider) {
    this.module = module;
    this.instrumentFragmentProvider = instrumentFragmentProvider;
  }

  @Override
  public InstrumentScreenType get() {
    return provideInstrumentScreenType(module, instrumentFragmentProvider.get());
  }

  /**
   * Works like the constructor; the fragment is not touched until get() runs.
   */
  public static InstrumentFragmentModule_ProvideInstrumentScreenTypeFactory create(
      InstrumentFragmentModule module,
      Provider<InstrumentFragment> instrumentFragmentProvider) {
    return new InstrumentFragmentModule_ProvideInstrumentScreenTypeFactory(module, instrumentFragmentProvider);
  }

  public static InstrumentScreenType provideInstrumentScreenType(InstrumentFragmentModule instance,
      InstrumentFragment instrumentFragment) {
    // The module's result is returned as is after a non-null check, so a module method that
    // returns null throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentScreenType(instrumentFragment));
  }
}
