/*
 * Supplies ExchangeRepositoryImpl instances through Dagger's Factory contract. It pairs a
 * SubscriptionCreator provider with an InstrumentModelMapper provider, resolves both on each get()
 * call, and passes them in that order to the repository constructor through newInstance.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;
import de.lanrovo.data.mapper.InstrumentModelMapper;

import javax.inject.Provider;

public final class ExchangeRepositoryImpl_Factory implements Factory<ExchangeRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  private final Provider<InstrumentModelMapper> instrumentModelMapperProvider;

  public ExchangeRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider,
      Provider<InstrumentModelMapper> instrumentModelMapperProvider) {
    this.delegateProvider = delegateProvider;
    this.instrumentModelMapperProvider = instrumentModelMapperProvider;
  }

  @Override
  public ExchangeRepositoryImpl get() {
    // Providers are resolved on every call rather than cached in a field, so each returned
    // repository gets whatever the providers yield at that moment.
    return newInstance(delegateProvider.get(), instrumentModelMapperProvider.get());
  }

  public static ExchangeRepositoryImpl_Factory create(Provider<SubscriptionCreator> delegateProvider,
      Provider<InstrumentModelMapper> instrumentModelMapperProvider) {
    return new ExchangeRepositoryImpl_Factory(delegateProvider, instrumentModelMapperProvider);
  }

  /**
   * Argument order must match the ExchangeRepositoryImpl constructor, which takes the delegate
   * first and the mapper second.
   */
  public static ExchangeRepositoryImpl newInstance(SubscriptionCreator delegate,
      InstrumentModelMapper instrumentModelMapper) {
    return new ExchangeRepositoryImpl(delegate, instrumentModelMapper);
  }
}
