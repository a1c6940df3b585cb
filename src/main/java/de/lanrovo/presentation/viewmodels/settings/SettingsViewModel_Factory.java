/*
 * Supplies SettingsViewModel instances to Dagger from nine dependencies: settings and assets
 * repositories, logout, error and event tracking, biometrics activation and helper, phone number
 * formatting and theming. The constructor and create() only store the nine providers. Each get()
 * call reads every provider once and passes the values to newInstance, which calls the
 * SettingsViewModel constructor, so each call builds a new view model. Any sharing of the
 * dependencies themselves depends on how their providers are bound, not on this factory.
 */
package de.lanrovo.presentation.viewmodels.settings;

import dagger.internal.Factory;

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.settings.domain.SettingsRepository;
import de.lanrovo.common.utils.PhoneNumberFormatter;
import de.lanrovo.coreandroid.biometrics.BiometricsHelper;
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase;
import de.lanrovo.coreandroid.manager.theme.ThemeManager;
import de.lanrovo.domain.repository.AssetsRepository;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * All nine fields are final and set once in the constructor. The factory keeps no other state,
   * so one instance can serve any number of get() calls.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AssetsRepository> assetsRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider;

  private final Provider<BiometricsHelper> biometricHelperProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Each of the nine parameters has a distinct type, so passing them to this constructor out of
   * order is a compile error rather than a silent mix-up.
   */
  public SettingsViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider,
      Provider<BiometricsHelper> biometricHelperProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.assetsRepositoryProvider = assetsRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.biometricsActivatedUseCaseProvider = biometricsActivatedUseCaseProvider;
    this.biometricHelperProvider = biometricHelperProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved left to right on every call. If one throws, the later providers are
    // skipped and no view model is built. A null from any provider is passed on unchecked.
    return newInstance(settingsRepositoryProvider.get(), assetsRepositoryProvider.get(), logoutUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), biometricsActivatedUseCaseProvider.get(), biometricHelperProvider.get(), trackEventUseCaseProvider.get(), phoneNumberFormatterProvider.get(), themeManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same nine providers in the same order.
   */
  public static SettingsViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AssetsRepository> assetsRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider,
      Provider<BiometricsHelper> biometricHelperProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new SettingsViewModel_Factory(settingsRepositoryProvider, assetsRepositoryProvider, logoutUseCaseProvider, trackErrorEventUseCaseProvider, biometricsActivatedUseCaseProvider, biometricHelperProvider, trackEventUseCaseProvider, phoneNumberFormatterProvider, themeManagerProvider);
  }

  /**
   * Builds the view model from resolved values and bypasses the providers. Its parameter order
   * matches the one used by get().
   */
  public static SettingsViewModel newInstance(SettingsRepository settingsRepository,
      AssetsRepository assetsRepository, LogoutUseCase logoutUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase,
      BiometricsActivatedUseCase biometricsActivatedUseCase, BiometricsHelper biometricHelper,
      TrackEventUseCase trackEventUseCase, PhoneNumberFormatter phoneNumberFormatter,
      ThemeManager themeManager) {
    // This is the only place in the class that calls the SettingsViewModel constructor; both get()
    // and direct callers end up here.
    return new SettingsViewModel(settingsRepository, assetsRepository, logoutUseCase, trackErrorEventUseCase, biometricsActivatedUseCase, biometricHelper, trackEventUseCase, phoneNumberFormatter, themeManager);
  }
}
