/*
 * Supplies OnboardingManagerImpl objects through Dagger's Factory interface. The constructor and
 * the static create both take six providers: auth repository, ECDSA key store manager,
 * waiting-list registration token use case, auth manager, jurisdiction getter use case and
 * preference repository. Each get() resolves all six and forwards them, in that fixed order, to
 * newInstance, which calls the OnboardingManagerImpl constructor. The argument order in get,
 * create and newInstance must match that constructor's parameter order.
 */
package de.lanrovo.data.managers.impls;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.EcdsaKeyStoreManager;
import de.lanrovo.common.feature.domain.auth.AuthManager;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase;
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.domain.repository.auth.AuthRepository;

import javax.inject.Provider;

public final class OnboardingManagerImpl_Factory implements Factory<OnboardingManagerImpl> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EcdsaKeyStoreManager> keyStoreManagerProvider;

  private final Provider<SecureWaitingslistRegistrationTokenUseCase> waitingslistRegistrationTokenUseCaseProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider;

  private final Provider<PreferenceRepository> preferencesRepositoryProvider;

  public OnboardingManagerImpl_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> waitingslistRegistrationTokenUseCaseProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    // Only stores the providers; nothing is resolved here, so no dependency is created until get()
    // runs.
    this.authRepositoryProvider = authRepositoryProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.waitingslistRegistrationTokenUseCaseProvider = waitingslistRegistrationTokenUseCaseProvider;
    this.authManagerProvider = authManagerProvider;
    this.jurisdictionGetterUseCaseProvider = jurisdictionGetterUseCaseProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public OnboardingManagerImpl get() {
    // All six providers are queried on every call, and a new OnboardingManagerImpl is built each
    // time.
    return newInstance(authRepositoryProvider.get(), keyStoreManagerProvider.get(), waitingslistRegistrationTokenUseCaseProvider.get(), authManagerProvider.get(), jurisdictionGetterUseCaseProvider.get(), preferencesRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the parameterless mapper factories that reuse one
   * held instance.
   */
  public static OnboardingManagerImpl_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> waitingslistRegistrationTokenUseCaseProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<JurisdictionGetterUseCase> jurisdictionGetterUseCaseProvider,
      Provider<PreferenceRepository> preferencesRepositoryProvider) {
    return new OnboardingManagerImpl_Factory(authRepositoryProvider, keyStoreManagerProvider, waitingslistRegistrationTokenUseCaseProvider, authManagerProvider, jurisdictionGetterUseCaseProvider, preferencesRepositoryProvider);
  }

  /**
   * Builds the manager from already-resolved dependencies; get() delegates here so the constructor
   * call appears only once.
   */
  public static OnboardingManagerImpl newInstance(AuthRepository authRepository,
      EcdsaKeyStoreManager keyStoreManager,
      SecureWaitingslistRegistrationTokenUseCase waitingslistRegistrationTokenUseCase,
      AuthManager authManager, JurisdictionGetterUseCase jurisdictionGetterUseCase,
      PreferenceRepository preferencesRepository) {
    return new OnboardingManagerImpl(authRepository, keyStoreManager, waitingslistRegistrationTokenUseCase, authManager, jurisdictionGetterUseCase, preferencesRepository);
  }
}
