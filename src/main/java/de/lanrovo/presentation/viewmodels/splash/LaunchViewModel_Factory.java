/*
 * Builds LaunchViewModel instances for dependency injection from three providers: a phone-number
 * use case, a waiting-list registration-token use case and a scheduler provider. get() pulls one
 * value from each provider and hands them to newInstance, which calls the view model constructor.
 * create only wraps the providers in a factory and resolves none of them. The providers are held
 * unchanged, so each get() call asks them again and returns a new view model.
 */
package de.lanrovo.presentation.viewmodels.splash;

import dagger.internal.Factory;

import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;

import javax.inject.Provider;

public final class LaunchViewModel_Factory implements Factory<LaunchViewModel> {
  private final Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider;

  private final Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public LaunchViewModel_Factory(
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.securePhoneNumberUseCaseProvider = securePhoneNumberUseCaseProvider;
    this.secureWaitingslistRegistrationTokenUseCaseProvider = secureWaitingslistRegistrationTokenUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LaunchViewModel get() {
    // The arguments are resolved in the same order as the constructor parameters. Whether two view
    // models share a use case depends on how each provider is bound, not on this factory.
    return newInstance(securePhoneNumberUseCaseProvider.get(), secureWaitingslistRegistrationTokenUseCaseProvider.get(), schedulerProvider.get());
  }

  public static LaunchViewModel_Factory create(
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new LaunchViewModel_Factory(securePhoneNumberUseCaseProvider, secureWaitingslistRegistrationTokenUseCaseProvider, schedulerProvider);
  }

  public static LaunchViewModel newInstance(
      SecurePhoneNumberUseCase securePhoneNumberUseCase,
      SecureWaitingslistRegistrationTokenUseCase secureWaitingslistRegistrationTokenUseCase,
      SchedulerProvider schedulerProvider) {
    return new LaunchViewModel(securePhoneNumberUseCase, secureWaitingslistRegistrationTokenUseCase, schedulerProvider);
  }
}
