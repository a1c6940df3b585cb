/*
 * Provides the instrument id String that InstrumentFragmentModule.provideInstrumentId derives from
 * an InstrumentFragment. get() takes the fragment from its provider and passes it, with the
 * module, to the static provideInstrumentId.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideInstrumentIdFactory implements Factory<String> {
  private final InstrumentFragmentModule module;

  /**
   * Resolved on each get(), so the id is read from the fragment at that time, not when the factory
   * is built.
   */
  private final Provider<InstrumentFragment> instrumentFragmentProvider;

  public InstrumentFragmentModule_ProvideInstrumentIdFactory(InstrumentFragmentModule module,
      Provider<InstrumentFragment> instrumentFragmentProvider) {
    this.module = module;
    this.instrumentFragmentProvider = instrumentFragmentProvider;
  }

  @Override
  public String get() {
    return provideInstrumentId(module, instrumentFragmentProvider.get());
  }

  public static InstrumentFragmentModule_ProvideInstrumentIdFactory create(
      InstrumentFragmentModule module,
      Provider<InstrumentFragment> instrumentFragmentProvider) {
    return new InstrumentFragmentModule_ProvideInstrumentIdFactory(module, instrumentFragmentProvider);
  }

  public static String provideInstrumentId(InstrumentFragmentModule instance,
      InstrumentFragment instrumentFragment) {
    // A null id from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentId(instrumentFragment));
  }
}
