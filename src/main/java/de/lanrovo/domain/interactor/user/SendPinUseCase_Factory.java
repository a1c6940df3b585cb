/*
 * Dagger factory for SendPinUseCase, which takes the same OnboardingManager dependency as
 * CreateAccountUseCase_Factory. get() resolves the manager from the Provider and passes it to
 * newInstance().
 */
package de.lanrovo.domain.interactor.user;

import dagger.internal.Factory;

import de.lanrovo.domain.managers.OnboardingManager;

import javax.inject.Provider;

public final class SendPinUseCase_Factory implements Factory<SendPinUseCase> {
  private final Provider<OnboardingManager> onboardingManagerProvider;

  public SendPinUseCase_Factory(Provider<OnboardingManager> onboardingManagerProvider) {
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public SendPinUseCase get() {
    return newInstance(onboardingManagerProvider.get());
  }

  public static SendPinUseCase_Factory create(
      Provider<OnboardingManager> onboardingManagerProvider) {
    return new SendPinUseCase_Factory(onboardingManagerProvider);
  }

  public static SendPinUseCase newInstance(OnboardingManager onboardingManager) {
    // A plain constructor call with no checks, so a null manager is not rejected here.
    return new SendPinUseCase(onboardingManager);
  }
}
