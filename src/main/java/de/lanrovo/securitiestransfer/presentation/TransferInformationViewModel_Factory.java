/*
 * Builds TransferInformationViewModel instances for Dagger from a SettingsRepository provider.
 * create() wraps the provider in a factory. get() fetches a repository and hands it to
 * newInstance, which calls the view model's constructor directly.
 */
package de.lanrovo.securitiestransfer.presentation;

import dagger.internal.Factory;

import de.lanrovo.common.feature.settings.domain.SettingsRepository;

import javax.inject.Provider;

public final class TransferInformationViewModel_Factory implements Factory<TransferInformationViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public TransferInformationViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public TransferInformationViewModel get() {
    // A repository is requested from the provider on each call, so the factory itself keeps no
    // instance between calls.
    return newInstance(settingsRepositoryProvider.get());
  }

  public static TransferInformationViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new TransferInformationViewModel_Factory(settingsRepositoryProvider);
  }

  public static TransferInformationViewModel newInstance(SettingsRepository settingsRepository) {
    return new TransferInformationViewModel(settingsRepository);
  }
}
