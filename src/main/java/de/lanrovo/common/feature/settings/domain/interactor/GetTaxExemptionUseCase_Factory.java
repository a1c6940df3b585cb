/*
 * Dagger factory that produces GetTaxExemptionUseCase instances backed by a SettingsRepository.
 * create stores the provider, get resolves it and delegates to newInstance, and newInstance calls
 * the constructor.
 */
package de.lanrovo.common.feature.settings.domain.interactor;

import dagger.internal.Factory;

import de.lanrovo.common.feature.settings.domain.SettingsRepository;

import javax.inject.Provider;

public final class GetTaxExemptionUseCase_Factory implements Factory<GetTaxExemptionUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetTaxExemptionUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetTaxExemptionUseCase get() {
    // The repository is fetched on every call, so whether use cases share one depends on the
    // provider's scope.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static GetTaxExemptionUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetTaxExemptionUseCase_Factory(settingsRepositoryProvider);
  }

  public static GetTaxExemptionUseCase newInstance(SettingsRepository settingsRepository) {
    return new GetTaxExemptionUseCase(settingsRepository);
  }
}
