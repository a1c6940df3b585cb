/*
 * Dagger factory for InstrumentModelMapper, whose only dependency is an
 * InstrumentDerivativeModelMapper; get resolves that dependency from the stored provider and
 * passes it to newInstance.
 */
package de.lanrovo.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstrumentModelMapper_Factory implements Factory<InstrumentModelMapper> {
  private final Provider<InstrumentDerivativeModelMapper> derivativeMapperProvider;

  public InstrumentModelMapper_Factory(
      Provider<InstrumentDerivativeModelMapper> derivativeMapperProvider) {
    this.derivativeMapperProvider = derivativeMapperProvider;
  }

  @Override
  public InstrumentModelMapper get() {
    // The derivative mapper comes from the provider on each call, so whether it is shared depends
    // on that provider, but the InstrumentModelMapper built here is always new.
    return newInstance(derivativeMapperProvider.get());
  }

  public static InstrumentModelMapper_Factory create(
      Provider<InstrumentDerivativeModelMapper> derivativeMapperProvider) {
    return new InstrumentModelMapper_Factory(derivativeMapperProvider);
  }

  public static InstrumentModelMapper newInstance(
      InstrumentDerivativeModelMapper derivativeMapper) {
    return new InstrumentModelMapper(derivativeMapper);
  }
}
