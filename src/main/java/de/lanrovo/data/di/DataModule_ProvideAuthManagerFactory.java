/*
 * Supplies an AuthManager to the object graph by collecting thirteen dependencies from their
 * providers and handing them, with a DataModule instance, to the module's provideAuthManager
 * method. The constructor and create only store the providers, so no dependency is resolved until
 * get() is called. Each get() call queries every provider once and invokes the module again, so
 * nothing is cached in this class. The static provideAuthManager does the same work with ready
 * instances instead of providers. A null result from the module is rejected with an exception and
 * never returned.
 */
package de.lanrovo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase;
import de.lanrovo.common.feature.domain.auth.AuthManager;
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase;
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.common.repository.TokenRepository;
import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource;
import de.lanrovo.data.managers.AppStateManager;
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;
import de.lanrovo.domain.interactor.securedata.ClearSecureDataStorage;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;
import de.lanrovo.domain.repository.PushNotificationRepository;
import de.lanrovo.domain.repository.auth.AuthRepository;
import de.lanrovo.domain.repository.auth.LoginRepository;

import javax.inject.Provider;

public final class DataModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  /**
   * The module whose provideAuthManager method actually builds the result; every get() call goes
   * through this one reference.
   */
  private final DataModule module;

  /**
   * Providers are held unresolved, so creating the factory does not force any dependency to be
   * built; each is queried only inside get().
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider;

  private final Provider<FirstLoginUseCase> firstLoginUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider;

  private final Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<ClearSecureDataStorage> clearSecureDataStorageProvider;

  private final Provider<SessionTokenRemoteDataSource> sessionTokenRemoteDataSourceProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider;

  private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

  /**
   * Only assigns fields and checks nothing, so a null provider or module surfaces as a
   * NullPointerException on the first get() call rather than here.
   */
  public DataModule_ProvideAuthManagerFactory(DataModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider,
      Provider<FirstLoginUseCase> firstLoginUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ClearSecureDataStorage> clearSecureDataStorageProvider,
      Provider<SessionTokenRemoteDataSource> sessionTokenRemoteDataSourceProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.biometricsActivatedUseCaseProvider = biometricsActivatedUseCaseProvider;
    this.firstLoginUseCaseProvider = firstLoginUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.secureWaitingslistRegistrationTokenUseCaseProvider = secureWaitingslistRegistrationTokenUseCaseProvider;
    this.securePhoneNumberUseCaseProvider = securePhoneNumberUseCaseProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.clearSecureDataStorageProvider = clearSecureDataStorageProvider;
    this.sessionTokenRemoteDataSourceProvider = sessionTokenRemoteDataSourceProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.jurisdictionSetterUseCaseProvider = jurisdictionSetterUseCaseProvider;
    this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
  }

  @Override
  public AuthManager get() {
    // Java evaluates arguments left to right, so providers are queried in declaration order,
    // appStateManagerProvider first and pushNotificationRepositoryProvider last. If one of them
    // throws, the later ones are never queried and no AuthManager is built. Because nothing is
    // stored, two calls lead to two module invocations; whether they share dependency instances
    // depends only on what each provider returns.
    return provideAuthManager(module, appStateManagerProvider.get(), loginRepositoryProvider.get(), biometricsActivatedUseCaseProvider.get(), firstLoginUseCaseProvider.get(), authRepositoryProvider.get(), secureWaitingslistRegistrationTokenUseCaseProvider.get(), securePhoneNumberUseCaseProvider.get(), tokenRepositoryProvider.get(), clearSecureDataStorageProvider.get(), sessionTokenRemoteDataSourceProvider.get(), sessionTokenRepositoryProvider.get(), jurisdictionSetterUseCaseProvider.get(), pushNotificationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order; each parameter has a
   * distinct type, so a swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static DataModule_ProvideAuthManagerFactory create(DataModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<BiometricsActivatedUseCase> biometricsActivatedUseCaseProvider,
      Provider<FirstLoginUseCase> firstLoginUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
      Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<ClearSecureDataStorage> clearSecureDataStorageProvider,
      Provider<SessionTokenRemoteDataSource> sessionTokenRemoteDataSourceProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider,
      Provider<PushNotificationRepository> pushNotificationRepositoryProvider) {
    return new DataModule_ProvideAuthManagerFactory(module, appStateManagerProvider, loginRepositoryProvider, biometricsActivatedUseCaseProvider, firstLoginUseCaseProvider, authRepositoryProvider, secureWaitingslistRegistrationTokenUseCaseProvider, securePhoneNumberUseCaseProvider, tokenRepositoryProvider, clearSecureDataStorageProvider, sessionTokenRemoteDataSourceProvider, sessionTokenRepositoryProvider, jurisdictionSetterUseCaseProvider, pushNotificationRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all thirteen instances build an AuthManager without wrapping
   * them in providers; get() also routes through here, so both paths share the same null check.
   */
  public static AuthManager provideAuthManager(DataModule instance, AppStateManager appStateManager,
      LoginRepository loginRepository, BiometricsActivatedUseCase biometricsActivatedUseCase,
      FirstLoginUseCase firstLoginUseCase, AuthRepository authRepository,
      SecureWaitingslistRegistrationTokenUseCase secureWaitingslistRegistrationTokenUseCase,
      SecurePhoneNumberUseCase securePhoneNumberUseCase, TokenRepository tokenRepository,
      ClearSecureDataStorage clearSecureDataStorage,
      SessionTokenRemoteDataSource sessionTokenRemoteDataSource,
      SessionTokenRepository sessionTokenRepository, JurisdictionSetterUseCase jurisdictionSetterUseCase,
      PushNotificationRepository pushNotificationRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null AuthManager.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(appStateManager, loginRepository, biometricsActivatedUseCase, firstLoginUseCase, authRepository, secureWaitingslistRegistrationTokenUseCase, securePhoneNumberUseCase, tokenRepository, clearSecureDataStorage, sessionTokenRemoteDataSource, sessionTokenRepository, jurisdictionSetterUseCase, pushNotificationRepository));
  }
}
