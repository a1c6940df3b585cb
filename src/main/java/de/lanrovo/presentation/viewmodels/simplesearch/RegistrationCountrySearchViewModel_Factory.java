/*
 * Creates RegistrationCountrySearchViewModel objects for Dagger's Factory interface from a
 * GetFlagUrl provider and a GetRegistrationCountryList provider. Unlike the sibling factories, it
 * puts the flag URL dependency first in its constructor, create, newInstance and the view model's
 * constructor. Both providers are stored as final fields and read only when get() is called.
 */
package de.lanrovo.presentation.viewmodels.simplesearch;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.interactor.countries.GetRegistrationCountryList;

import javax.inject.Provider;

public final class RegistrationCountrySearchViewModel_Factory implements Factory<RegistrationCountrySearchViewModel> {
  private final Provider<GetFlagUrl> getFlagUrlProvider;

  private final Provider<GetRegistrationCountryList> registrationCountriesProvider;

  public RegistrationCountrySearchViewModel_Factory(Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetRegistrationCountryList> registrationCountriesProvider) {
    this.getFlagUrlProvider = getFlagUrlProvider;
    this.registrationCountriesProvider = registrationCountriesProvider;
  }

  @Override
  public RegistrationCountrySearchViewModel get() {
    // Resolves the flag lookup before the registration country list on each call and passes both
    // to newInstance, yielding a new view model every time.
    return newInstance(getFlagUrlProvider.get(), registrationCountriesProvider.get());
  }

  public static RegistrationCountrySearchViewModel_Factory create(
      Provider<GetFlagUrl> getFlagUrlProvider,
      Provider<GetRegistrationCountryList> registrationCountriesProvider) {
    return new RegistrationCountrySearchViewModel_Factory(getFlagUrlProvider, registrationCountriesProvider);
  }

  public static RegistrationCountrySearchViewModel newInstance(GetFlagUrl getFlagUrl,
      GetRegistrationCountryList registrationCountries) {
    return new RegistrationCountrySearchViewModel(getFlagUrl, registrationCountries);
  }
}
