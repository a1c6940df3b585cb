/*
 * Produces PhoneNumberSearchViewModel objects for Dagger's Factory interface, feeding the view
 * model a PhoneNumberSupportedRegionsRepository, a libphonenumber PhoneNumberUtil and a
 * GetFlagUrl. It is the only factory here without a country list use case; the region repository
 * and the phone number utility take its place. The three providers are kept as fields and resolved
 * only inside get(), which delegates to newInstance.
 */
package de.lanrovo.presentation.viewmodels.simplesearch;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.assets.GetFlagUrl;
import de.lanrovo.domain.repository.user.PhoneNumberSupportedRegionsRepository;

import javax.inject.Provider;

public final class PhoneNumberSearchViewModel_Factory implements Factory<PhoneNumberSearchViewModel> {
  private final Provider<PhoneNumberSupportedRegionsRepository> supportedRegionsRepositoryProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<GetFlagUrl> getFlagUrlProvider;

  public PhoneNumberSearchViewModel_Factory(
      Provider<PhoneNumberSupportedRegionsRepository> supportedRegionsRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    this.supportedRegionsRepositoryProvider = supportedRegionsRepositoryProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.getFlagUrlProvider = getFlagUrlProvider;
  }

  @Override
  public PhoneNumberSearchViewModel get() {
    // Resolves the region repository, the phone number utility and the flag lookup in that order
    // on each call, and returns a fresh view model. Whichever PhoneNumberUtil the provider yields
    // is the one the view model receives.
    return newInstance(supportedRegionsRepositoryProvider.get(), phoneNumberUtilProvider.get(), getFlagUrlProvider.get());
  }

  public static PhoneNumberSearchViewModel_Factory create(
      Provider<PhoneNumberSupportedRegionsRepository> supportedRegionsRepositoryProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<GetFlagUrl> getFlagUrlProvider) {
    return new PhoneNumberSearchViewModel_Factory(supportedRegionsRepositoryProvider, phoneNumberUtilProvider, getFlagUrlProvider);
  }

  public static PhoneNumberSearchViewModel newInstance(
      PhoneNumberSupportedRegionsRepository supportedRegionsRepository,
      PhoneNumberUtil phoneNumberUtil, GetFlagUrl getFlagUrl) {
    return new PhoneNumberSearchViewModel(supportedRegionsRepository, phoneNumberUtil, getFlagUrl);
  }
}
