/*
 * Builds LocalPhoneNumberSupportedRegionsRepository around an
 * EuropePhoneNumberSupportedRegionsRepository obtained from a provider: get() resolves that
 * provider and forwards the value to the constructor through newInstance.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPhoneNumberSupportedRegionsRepository_Factory implements Factory<LocalPhoneNumberSupportedRegionsRepository> {
  /**
   * Any Provider of the Europe repository fits here, including
   * EuropePhoneNumberSupportedRegionsRepository_Factory, which needs no dependencies of its own.
   */
  private final Provider<EuropePhoneNumberSupportedRegionsRepository> europePhoneNumberSupportedRegionsRepositoryProvider;

  public LocalPhoneNumberSupportedRegionsRepository_Factory(
      Provider<EuropePhoneNumberSupportedRegionsRepository> europePhoneNumberSupportedRegionsRepositoryProvider) {
    this.europePhoneNumberSupportedRegionsRepositoryProvider = europePhoneNumberSupportedRegionsRepositoryProvider;
  }

  @Override
  public LocalPhoneNumberSupportedRegionsRepository get() {
    // A fresh Local repository is built on each call, wrapping whatever instance the provider
    // returns at that moment.
    return newInstance(europePhoneNumberSupportedRegionsRepositoryProvider.get());
  }

  public static LocalPhoneNumberSupportedRegionsRepository_Factory create(
      Provider<EuropePhoneNumberSupportedRegionsRepository> europePhoneNumberSupportedRegionsRepositoryProvider) {
    return new LocalPhoneNumberSupportedRegionsRepository_Factory(europePhoneNumberSupportedRegionsRepositoryProvider);
  }

  public static LocalPhoneNumberSupportedRegionsRepository newInstance(
      EuropePhoneNumberSupportedRegionsRepository europePhoneNumberSupportedRegionsRepository) {
    return new LocalPhoneNumberSupportedRegionsRepository(europePhoneNumberSupportedRegionsRepository);
  }
}
