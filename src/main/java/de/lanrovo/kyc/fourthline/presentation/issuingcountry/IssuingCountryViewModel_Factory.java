/*
 * Dagger factory for IssuingCountryViewModel that calls its constructor directly, with no module
 * method in between. It stores providers for GetFlagUrl and the data collection repository. On
 * each get it resolves both providers and passes the values to newInstance.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository;

import javax.inject.Provider;

public final class IssuingCountryViewModel_Factory implements Factory<IssuingCountryViewModel> {
  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider;

  public IssuingCountryViewModel_Factory(Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider) {
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.dataCollectionRepositoryProvider = dataCollectionRepositoryProvider;
  }

  @Override
  public IssuingCountryViewModel get() {
    // Both providers are resolved on each call, so each get builds a new ViewModel.
    return newInstance(getFlagUrlProvider.get(), dataCollectionRepositoryProvider.get());
  }

  public static IssuingCountryViewModel_Factory create(Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<FourthlineDataCollectionRepository> dataCollectionRepositoryProvider) {
    return new IssuingCountryViewModel_Factory(getFlagUrlProvider, dataCollectionRepositoryProvider);
  }

  public static IssuingCountryViewModel newInstance(GetFlagUrl getFlagUrl,
      FourthlineDataCollectionRepository dataCollectionRepository) {
    // Argument order must match the ViewModel constructor: flag url getter first, repository
    // second.
    return new IssuingCountryViewModel(getFlagUrl, dataCollectionRepository);
  }
}
