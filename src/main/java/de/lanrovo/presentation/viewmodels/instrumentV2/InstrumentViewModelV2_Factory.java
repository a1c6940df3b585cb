/*
 * Dagger factory that builds InstrumentViewModelV2 from seven dependencies: an instrument id
 * string, two instrument use cases, a jurisdiction use case, an exchange repository, a view model
 * mapper and a feature flag provider. The constructor and create() only store Providers and
 * resolve nothing. Values are pulled only in get(), which takes one value from each provider and
 * hands them to newInstance(), and newInstance() calls the view model's constructor.
 */
package de.lanrovo.presentation.viewmodels.instrumentV2;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.domain.interactor.instrument.GetEtfDetailsUseCase;
import de.lanrovo.domain.interactor.instrument.GetInstrumentUseCase;
import de.lanrovo.domain.repository.instrument.ExchangeRepository;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelMapper;

import javax.inject.Provider;

public final class InstrumentViewModelV2_Factory implements Factory<InstrumentViewModelV2> {
  /**
   * The only String dependency; whatever binding backs this provider decides which instrument the
   * view model is built for.
   */
  private final Provider<String> instrumentIdProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionUseCaseProvider;

  private final Provider<ExchangeRepository> exchangeRepositoryProvider;

  private final Provider<InstrumentViewModelMapper> instrumentViewModelMapperProvider;

  private final Provider<GetEtfDetailsUseCase> getEtfDetailsUseCaseProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public InstrumentViewModelV2_Factory(Provider<String> instrumentIdProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionUseCaseProvider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<InstrumentViewModelMapper> instrumentViewModelMapperProvider,
      Provider<GetEtfDetailsUseCase> getEtfDetailsUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    // Providers are stored without null checks, so a null provider only fails, with a
    // NullPointerException, when get() calls it.
    this.instrumentIdProvider = instrumentIdProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.jurisdictionUseCaseProvider = jurisdictionUseCaseProvider;
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
    this.instrumentViewModelMapperProvider = instrumentViewModelMapperProvider;
    this.getEtfDetailsUseCaseProvider = getEtfDetailsUseCaseProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public InstrumentViewModelV2 get() {
    // Each call resolves every provider again and constructs a new view model; whether the
    // dependencies themselves are shared depends on each provider's binding. Arguments follow the
    // constructor's parameter order.
    return newInstance(instrumentIdProvider.get(), getInstrumentUseCaseProvider.get(), jurisdictionUseCaseProvider.get(), exchangeRepositoryProvider.get(), instrumentViewModelMapperProvider.get(), getEtfDetailsUseCaseProvider.get(), featureFlagProvider.get());
  }

  public static InstrumentViewModelV2_Factory create(
      Provider<String> instrumentIdProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionUseCaseProvider,
      Provider<ExchangeRepository> exchangeRepositoryProvider,
      Provider<InstrumentViewModelMapper> instrumentViewModelMapperProvider,
      Provider<GetEtfDetailsUseCase> getEtfDetailsUseCaseProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new InstrumentViewModelV2_Factory(instrumentIdProvider, getInstrumentUseCaseProvider, jurisdictionUseCaseProvider, exchangeRepositoryProvider, instrumentViewModelMapperProvider, getEtfDetailsUseCaseProvider, featureFlagProvider);
  }

  /**
   * Builds the view model directly from already resolved values and bypasses the providers;
   * argument order must match the InstrumentViewModelV2 constructor, since nothing but position
   * tells the plain String id apart.
   */
  public static InstrumentViewModelV2 newInstance(String instrumentId,
      GetInstrumentUseCase getInstrumentUseCase, JurisdictionGetterUseCase jurisdictionUseCase,
      ExchangeRepository exchangeRepository,
      InstrumentViewModelMapper instrumentViewModelMapper,
      GetEtfDetailsUseCase getEtfDetailsUseCase, FeatureFlagProvider featureFlagProvider) {
    return new InstrumentViewModelV2(instrumentId, getInstrumentUseCase, jurisdictionUseCase, exchangeRepository, instrumentViewModelMapper, getEtfDetailsUseCase, featureFlagProvider);
  }
}
