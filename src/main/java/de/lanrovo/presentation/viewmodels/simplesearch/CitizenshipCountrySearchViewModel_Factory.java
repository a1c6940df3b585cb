/*
 * Creates CitizenshipCountrySearchViewModel objects for Dagger's Factory interface from four
 * providers: the citizenship country list, the RegistrationRepository, the flag URL lookup and the
 * jurisdiction getter. Unlike the other country search factories here, it also passes a
 * registration repository to the view model. Providers are stored at construction and resolved
 * only when get() runs. They are then forwarded through newInstance to the view model's
 * constructor in the order they were declared.
 */
package de.lanrovo.presentation.viewmodels.simplesearch;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.countries.GetCitizenshipCountryList;
import de.lanrovo.domain.repository.user.RegistrationRepository;

import javax.inject.Provider;

public final class CitizenshipCountrySearchViewModel_Factory implements Factory<CitizenshipCountrySearchViewModel> {
  private final Provider<GetCitizenshipCountryList> getCitizenshipCountryListProvider;

  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is created or looked up until
   * get() is invoked.
   */
  public CitizenshipCountrySearchViewModel_Factory(
      Provider<GetCitizenshipCountryList> getCitizenshipCountryListProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    this.getCitizenshipCountryListProvider = getCitizenshipCountryListProvider;
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
  }

  @Override
  public CitizenshipCountrySearchViewModel get() {
    // Every call resolves all four providers in the order country list, repository, flag URL,
    // jurisdiction, and returns a new view model.
    return newInstance(getCitizenshipCountryListProvider.get(), registrationRepositoryProvider.get(), getFlagUrlProvider.get(), jurisdictionGetterUseCaseProvider.get());
  }

  public static CitizenshipCountrySearchViewModel_Factory create(
      Provider<GetCitizenshipCountryList> getCitizenshipCountryListProvider,
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider) {
    return new CitizenshipCountrySearchViewModel_Factory(getCitizenshipCountryListProvider, registrationRepositoryProvider, getFlagUrlProvider, jurisdictionGetterUseCaseProvider);
  }

  /**
   * Static path that skips the providers when the caller already holds all four dependencies.
   */
  public static CitizenshipCountrySearchViewModel newInstance(
      GetCitizenshipCountryList getCitizenshipCountryList, RegistrationRepository registrationRepository,
      GetFlagUrl getFlagUrl, JurisdictionGetterUseCase jurisdictionGetterUseCase) {
    return new CitizenshipCountrySearchViewModel(getCitizenshipCountryList, registrationRepository, getFlagUrl, jurisdictionGetterUseCase);
  }
}
