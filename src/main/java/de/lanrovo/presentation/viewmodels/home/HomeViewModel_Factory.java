/*
 * Builds HomeViewModel instances for Dagger from a push notification repository and a first-login
 * use case. The constructor and create only store the two providers, so nothing is resolved yet.
 * Resolution happens in get, which pulls one value from each provider and passes them to
 * newInstance.
 */
package de.lanrovo.presentation.viewmodels.home;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;
import de.lanrovo.domain.repository.PushNotificationRepository;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  private final Provider<FirstLoginUseCase> firstLoginUseCaseProvider;

  public HomeViewModel_Factory(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<FirstLoginUseCase> firstLoginUseCaseProvider) {
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
    this.firstLoginUseCaseProvider = firstLoginUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are queried on every call, so each call yields a separate HomeViewModel.
    // Whether its dependencies are shared depends on their bindings.
    return newInstance(pushNotificationRepositoryProvider.get(), firstLoginUseCaseProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
      Provider<FirstLoginUseCase> firstLoginUseCaseProvider) {
    return new HomeViewModel_Factory(pushNotificationRepositoryProvider, firstLoginUseCaseProvider);
  }

  public static HomeViewModel newInstance(PushNotificationRepository pushNotificationRepository,
      FirstLoginUseCase firstLoginUseCase) {
    return new HomeViewModel(pushNotificationRepository, firstLoginUseCase);
  }
}
