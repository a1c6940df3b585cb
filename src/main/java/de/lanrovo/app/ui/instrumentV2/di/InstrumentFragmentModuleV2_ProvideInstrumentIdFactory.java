/*
 * Provides the instrument id String by asking InstrumentFragmentModuleV2 to read it from an
 * InstrumentFragmentV2 obtained from the provider. get() fetches the fragment again on every call
 * and routes it through the static helper.
 */
package de.lanrovo.app.ui.instrumentV2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2;

import javax.inject.Provider;

public final class InstrumentFragmentModuleV2_ProvideInstrumentIdFactory implements Factory<String> {
  private final InstrumentFragmentModuleV2 module;

  private final Provider<InstrumentFragmentV2> instrumentFragmentV2Provider;

  public InstrumentFragmentModuleV2_ProvideInstrumentIdFactory(
      InstrumentFragmentModuleV2 module,
      Provider<InstrumentFragmentV2> instrumentFragmentV2Provider) {
    this.module = module;
    this.instrumentFragmentV2Provider = instrumentFragmentV2Provider;
  }

  @Override
  public String get() {
    return provideInstrumentId(module, instrumentFragmentV2Provider.get());
  }

  public static InstrumentFragmentModuleV2_ProvideInstrumentIdFactory create(
      InstrumentFragmentModuleV2 module,
      Provider<InstrumentFragmentV2> instrumentFragmentV2Provider) {
    return new InstrumentFragmentModuleV2_ProvideInstrumentIdFactory(module, instrumentFragmentV2Provider);
  }

  public static String provideInstrumentId(InstrumentFragmentModuleV2 instance,
      InstrumentFragmentV2 instrumentFragmentV2) {
    // A null id from the module is rejected with NullPointerException, so consumers never receive
    // a null instrument id through this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentId(instrumentFragmentV2));
  }
}
