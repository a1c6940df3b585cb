/*
 * Builds InstrumentRepositoryImpl objects from three providers: a SubscriptionCreator, an
 * InstrumentModelMapper and a JurisdictionGetterUseCase. The constructor and create() only store
 * the providers and resolve nothing yet. Each get() call resolves all three in declaration order
 * and passes them to newInstance, which calls the repository constructor, so every call yields a
 * separate repository.
 */
package de.lanrovo.data.repositories.instrument;

import dagger.internal.Factory;

import de.lanrovo.common.core.network.SubscriptionCreator;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.data.mapper.InstrumentModelMapper;

import javax.inject.Provider;

public final class InstrumentRepositoryImpl_Factory implements Factory<InstrumentRepositoryImpl> {
  private final Provider<SubscriptionCreator> delegateProvider;

  private final Provider<InstrumentModelMapper> instrumentModelMapperProvider;

  /**
   * The third dependency. Its position matters because get() and newInstance both pass it last,
   * matching the repository constructor.
   */
  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  public InstrumentRepositoryImpl_Factory(Provider<SubscriptionCreator> delegateProvider,
      Provider<InstrumentModelMapper> instrumentModelMapperProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.delegateProvider = delegateProvider;
    this.instrumentModelMapperProvider = instrumentModelMapperProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public InstrumentRepositoryImpl get() {
    // The delegate provider is resolved first, then the mapper, then the use case. If any provider
    // throws, the later ones are not called and no repository is built.
    return newInstance(delegateProvider.get(), instrumentModelMapperProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static InstrumentRepositoryImpl_Factory create(Provider<SubscriptionCreator> delegateProvider,
      Provider<InstrumentModelMapper> instrumentModelMapperProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new InstrumentRepositoryImpl_Factory(delegateProvider, instrumentModelMapperProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Takes already resolved values, so a test or another factory can build the repository directly
   * with the same argument order used by get().
   */
  public static InstrumentRepositoryImpl newInstance(SubscriptionCreator delegate,
      InstrumentModelMapper instrumentModelMapper,
      JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new InstrumentRepositoryImpl(delegate, instrumentModelMapper, jurisdictionGetterUseCase);
  }
}
