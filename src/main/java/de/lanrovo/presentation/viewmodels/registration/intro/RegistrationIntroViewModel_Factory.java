/*
 * Supplies RegistrationIntroViewModel to Dagger by holding one provider per constructor
 * dependency: the registration country list, the flag URL lookup, the customer country use case,
 * tracking, preferences and the jurisdiction setter. create wraps the six providers in a factory.
 * get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. Each get call asks every provider again, so whether two view models share a
 * dependency depends on how that provider is bound, not on this factory.
 */
package de.lanrovo.presentation.viewmodels.registration.intro;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase;
import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.countries.GetRegistrationCountryList;

import javax.inject.Provider;

public final class RegistrationIntroViewModel_Factory implements Factory<RegistrationIntroViewModel> {
  private final Provider<GetRegistrationCountryList> registrationCountriesProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<GetCustomerCountryUseCase> getCustomerCountryProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider;

  /**
   * Stores the providers without resolving them, so no dependency is created until get runs.
   */
  public RegistrationIntroViewModel_Factory(
      Provider<GetRegistrationCountryList> registrationCountriesProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerCountryUseCase> getCustomerCountryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider) {
    this.registrationCountriesProvider = registrationCountriesProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.getCustomerCountryProvider = getCustomerCountryProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.jurisdictionSetterUseCaseProvider = jurisdictionSetterUseCaseProvider;
  }

  @Override
  public RegistrationIntroViewModel get() {
    // Providers are asked in the constructor's parameter order, left to right. If any provider
    // throws, the later ones are not asked and no view model is built.
    return newInstance(registrationCountriesProvider.get(), getFlagUrlProvider.get(), getCustomerCountryProvider.get(), trackingManagerProvider.get(), preferenceRepositoryProvider.get(), jurisdictionSetterUseCaseProvider.get());
  }

  public static RegistrationIntroViewModel_Factory create(
      Provider<GetRegistrationCountryList> registrationCountriesProvider,
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetCustomerCountryUseCase> getCustomerCountryProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider) {
    return new RegistrationIntroViewModel_Factory(registrationCountriesProvider, getFlagUrlProvider, getCustomerCountryProvider, trackingManagerProvider, preferenceRepositoryProvider, jurisdictionSetterUseCaseProvider);
  }

  /**
   * Passes the six values straight to the constructor in the same order, with no checks of its
   * own, so a view model can be built without any Provider.
   */
  public static RegistrationIntroViewModel newInstance(GetRegistrationCountryList registrationCountries,
      GetFlagUrl getFlagUrl, GetCustomerCountryUseCase getCustomerCountry,
      TrackingManager trackingManager, PreferenceRepository preferenceRepository,
      JurisdictionSetterUseCase jurisdictionSetterUseCase) {
    return new RegistrationIntroViewModel(registrationCountries, getFlagUrl, getCustomerCountry, trackingManager, preferenceRepository, jurisdictionSetterUseCase);
  }
}
