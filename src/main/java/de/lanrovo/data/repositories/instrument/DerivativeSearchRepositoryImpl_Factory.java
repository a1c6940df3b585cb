/*
 * Builds DerivativeSearchRepositoryImpl objects for Dagger. The constructor keeps two providers;
 * get() asks each one for a value and hands both to newInstance, which calls the repository
 * constructor. Every get() call makes a new repository, while whether its collaborators are shared
 * depends on what the providers return.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper;

import javax.inject.Provider;

public final class DerivativeSearchRepositoryImpl_Factory implements Factory<DerivativeSearchRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  private final Provider<InstrumentDerivativeModelMapper> derivativeModelMapperProvider;

  public DerivativeSearchRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider,
      Provider<InstrumentDerivativeModelMapper> derivativeModelMapperProvider) {
    this.delegateProvider = delegateProvider;
    this.derivativeModelMapperProvider = derivativeModelMapperProvider;
  }

  @Override
  public DerivativeSearchRepositoryImpl get() {
    // Java evaluates arguments left to right, so the SubscriptionCreator is fetched before the
    // mapper. A null provider fails here with NullPointerException, because the constructor does
    // not check its arguments.
    return newInstance(delegateProvider.get(), derivativeModelMapperProvider.get());
  }

  public static DerivativeSearchRepositoryImpl_Factory create(
      Provider<SubscriptionCreator> delegateProvider,
      Provider<InstrumentDerivativeModelMapper> derivativeModelMapperProvider) {
    return new DerivativeSearchRepositoryImpl_Factory(delegateProvider, derivativeModelMapperProvider);
  }

  /**
   * Static, so code that already holds both values can build the repository without any provider.
   */
  public static DerivativeSearchRepositoryImpl newInstance(SubscriptionCreator delegate,
      InstrumentDerivativeModelMapper derivativeModelMapper) {
    return new DerivativeSearchRepositoryImpl(delegate, derivativeModelMapper);
  }
}
