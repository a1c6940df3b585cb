/*
 * Builds the lock-screen ViewModel by passing seven dependencies to
 * LockScreenActivityModule.providesViewModel: the unlock-only flag, the login and logout use
 * cases, the PIN-reset and device-reset repositories, error-event tracking and the
 * biometrics-prompt check. The instance stores one provider per dependency and resolves all of
 * them on each get(). The static helper makes the module call and rejects a null result. No view
 * model is cached here, so repeated get() calls ask the module each time.
 */
package de.lanrovo.app.ui.lockscreen;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase;
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase;
import de.lanrovo.domain.interactor.user.LoginUseCase;
import de.lanrovo.domain.repository.auth.DeviceResetRepository;
import de.lanrovo.domain.repository.auth.PinResetRepository;

import javax.inject.Provider;

public final class LockScreenActivityModule_ProvidesViewModelFactory implements Factory<ViewModel> {
  private final LockScreenActivityModule module;

  /**
   * Supplies the unlock-only flag as a boxed Boolean. It is unboxed when passed to the boolean
   * parameter of providesViewModel, so a null from this provider would throw NullPointerException
   * there.
   */
  private final Provider<Boolean> isUnlockOnlyProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<PinResetRepository> pinResetRepositoryProvider;

  private final Provider<DeviceResetRepository> deviceResetRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  private final Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider;

  /**
   * Takes the module and seven providers and stores them unchanged; create() is the static entry
   * point that calls this constructor with the same arguments.
   */
  public LockScreenActivityModule_ProvidesViewModelFactory(LockScreenActivityModule module,
      Provider<Boolean> isUnlockOnlyProvider, Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PinResetRepository> pinResetRepositoryProvider,
      Provider<DeviceResetRepository> deviceResetRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider) {
    this.module = module;
    this.isUnlockOnlyProvider = isUnlockOnlyProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.pinResetRepositoryProvider = pinResetRepositoryProvider;
    this.deviceResetRepositoryProvider = deviceResetRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    this.shouldPromptForBiometricsUseCaseProvider = shouldPromptForBiometricsUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are resolved left to right in constructor order, so the unlock-only flag is read
    // first and the biometrics-prompt check last. The argument order must match the parameter
    // order of providesViewModel exactly.
    return providesViewModel(module, isUnlockOnlyProvider.get(), loginUseCaseProvider.get(), logoutUseCaseProvider.get(), pinResetRepositoryProvider.get(), deviceResetRepositoryProvider.get(), trackErrorEventUseCaseProvider.get(), shouldPromptForBiometricsUseCaseProvider.get());
  }

  public static LockScreenActivityModule_ProvidesViewModelFactory create(
      LockScreenActivityModule module, Provider<Boolean> isUnlockOnlyProvider,
      Provider<LoginUseCase> loginUseCaseProvider, Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<PinResetRepository> pinResetRepositoryProvider,
      Provider<DeviceResetRepository> deviceResetRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
      Provider<ShouldPromptForBiometricsUseCase> shouldPromptForBiometricsUseCaseProvider) {
    return new LockScreenActivityModule_ProvidesViewModelFactory(module, isUnlockOnlyProvider, loginUseCaseProvider, logoutUseCaseProvider, pinResetRepositoryProvider, deviceResetRepositoryProvider, trackErrorEventUseCaseProvider, shouldPromptForBiometricsUseCaseProvider);
  }

  public static ViewModel providesViewModel(LockScreenActivityModule instance, boolean isUnlockOnly,
      LoginUseCase loginUseCase, LogoutUseCase logoutUseCase,
      PinResetRepository pinResetRepository, DeviceResetRepository deviceResetRepository,
      TrackErrorEventUseCase trackErrorEventUseCase,
      ShouldPromptForBiometricsUseCase shouldPromptForBiometricsUseCase) {
    // A null view model from the module is turned into a NullPointerException here rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(isUnlockOnly, loginUseCase, logoutUseCase, pinResetRepository, deviceResetRepository, trackErrorEventUseCase, shouldPromptForBiometricsUseCase));
  }
}
