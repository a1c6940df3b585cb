/*
 * Dagger factory for CreateAccountUseCase that takes an OnboardingManager Provider. create() and
 * the public constructor are equivalent ways to build it, and get() resolves the manager and then
 * delegates to newInstance().
 */
package de.lanrovo.domain.interactor.user;

import dagger.internal.Factory;

import de.lanrovo.domain.managers.OnboardingManager;

import javax.inject.Provider;

public final class CreateAccountUseCase_Factory implements Factory<CreateAccountUseCase> {
  private final Provider<OnboardingManager> onboardingManagerProvider;

  public CreateAccountUseCase_Factory(Provider<OnboardingManager> onboardingManagerProvider) {
    this.onboardingManagerProvider = onboardingManagerProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    return newInstance(onboardingManagerProvider.get());
  }

  public static CreateAccountUseCase_Factory create(
      Provider<OnboardingManager> onboardingManagerProvider) {
    return new CreateAccountUseCase_Factory(onboardingManagerProvider);
  }

  /**
   * Builds the use case directly from an OnboardingManager the caller already holds, with no
   * Provider involved.
   */
  public static CreateAccountUseCase newInstance(OnboardingManager onboardingManager) {
    return new CreateAccountUseCase(onboardingManager);
  }
}
