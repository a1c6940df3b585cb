/*
 * Builds ChangeTaxResidenciesViewModel instances from a TaxResidenciesRepository and a GetFlagUrl
 * use case. get() resolves both providers on each call and passes them to newInstance, which
 * invokes the view model constructor directly. create just wraps the two providers.
 */
package de.lanrovo.presentation.viewmodels.taxresidencies;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.repository.user.TaxResidenciesRepository;

import javax.inject.Provider;

public final class ChangeTaxResidenciesViewModel_Factory implements Factory<ChangeTaxResidenciesViewModel> {
  private final Provider<TaxResidenciesRepository> taxResidenciesRepositoryProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  public ChangeTaxResidenciesViewModel_Factory(
      Provider<TaxResidenciesRepository> taxResidenciesRepositoryProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    this.taxResidenciesRepositoryProvider = taxResidenciesRepositoryProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
  }

  @Override
  public ChangeTaxResidenciesViewModel get() {
    // The repository is resolved before the flag-URL use case, matching the constructor order.
    // Each call yields a fresh view model, while reuse of the repository instance depends on its
    // binding.
    return newInstance(taxResidenciesRepositoryProvider.get(), getFlagUrlProvider.get());
  }

  public static ChangeTaxResidenciesViewModel_Factory create(
      Provider<TaxResidenciesRepository> taxResidenciesRepositoryProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    return new ChangeTaxResidenciesViewModel_Factory(taxResidenciesRepositoryProvider, getFlagUrlProvider);
  }

  public static ChangeTaxResidenciesViewModel newInstance(
      TaxResidenciesRepository taxResidenciesRepository, GetFlagUrl getFlagUrl) {
    return new ChangeTaxResidenciesViewModel(taxResidenciesRepository, getFlagUrl);
  }
}
