package de.lanrovo.app.core.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.Binds;
import dagger.Module;
import dagger.multibindings.Multibinds;
import de.lanrovo.common.core.security.Crypto;
import de.lanrovo.common.core.security.DefaultCrypto;
import de.lanrovo.common.core.security.DefaultKeyVault;
import de.lanrovo.common.core.security.KeyVault;
import de.lanrovo.common.core.security.repository.SecureDataRepository;
import de.lanrovo.common.core.security.repository.SecureDataRepositoryImpl;
import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;
import de.lanrovo.common.feature.domain.environment.EnvironmentRepository;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.repository.TokenRepository;
import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.datasources.auth.AuthDataSource;
import de.lanrovo.data.datasources.auth.SessionTokenRemoteDataSource;
import de.lanrovo.data.datasources.auth.SessionTokenStorageDataSource;
import de.lanrovo.data.datasources.user.AssetsDataSource;
import de.lanrovo.data.datasources.user.EnvironmentDataSource;
import de.lanrovo.data.managers.AppStateManager;
import de.lanrovo.data.managers.LocaleManager;
import de.lanrovo.data.managers.PreferenceManager;
import de.lanrovo.data.managers.TokenStorage;
import de.lanrovo.data.managers.impls.DefaultMigrationManager;
import de.lanrovo.data.repositories.EnvironmentRepositoryImpl;
import de.lanrovo.data.repositories.PreferenceRepositoryImpl;
import de.lanrovo.data.repositories.auth.AuthRepositoryImpl;
import de.lanrovo.data.repositories.auth.LoginRepositoryImpl;
import de.lanrovo.data.repositories.auth.SessionTokenRepositoryImpl;
import de.lanrovo.data.repositories.auth.TokenRepositoryImpl;
import de.lanrovo.data.repositories.user.AssetsRepositoryImpl;
import de.lanrovo.data.repositories.user.PushNotificationRepositoryImpl;
import de.lanrovo.domain.managers.MigrationManager;
import de.lanrovo.domain.repository.AssetsRepository;
import de.lanrovo.domain.repository.PushNotificationRepository;
import de.lanrovo.domain.repository.auth.AuthRepository;
import de.lanrovo.domain.repository.auth.LoginRepository;
import de.lanrovo.local.datasources.EnvironmentStorageDataSource;
import de.lanrovo.local.datasources.SessionTokenStorageImpl;
import de.lanrovo.local.managers.DefaultAppStateManager;
import de.lanrovo.local.managers.DefaultLocaleManager;
import de.lanrovo.local.managers.SharedPreferencesManager;
import de.lanrovo.local.managers.TokenStorageImpl;
import de.lanrovo.presentation.di.DaggerViewModelFactory;
import de.lanrovo.remote.converters.GsonPayloadConverter;
import de.lanrovo.remote.datasources.AssetsRemoteDataSource;
import de.lanrovo.remote.datasources.AuthRemoteDataSource;
import de.lanrovo.remote.datasources.SessionTokenRemoteDataSourceImpl;
import java.util.Map;

/**
 * Interfaces that the application takes and whose @Binds left no factory: each is bound to its one implementation,
 * which Dagger builds through its @Inject constructor.
 */
@Module
public abstract class InterfaceBindsModule {

    @Binds
    abstract AssetsRepository bindAssetsRepository(AssetsRepositoryImpl repository);

    @Binds
    abstract MigrationManager bindMigrationManager(DefaultMigrationManager manager);

    @Binds
    abstract PreferenceManager bindPreferenceManager(SharedPreferencesManager manager);

    @Binds
    abstract PreferenceRepository bindPreferenceRepository(PreferenceRepositoryImpl repository);

    @Binds
    abstract LocaleManager bindLocaleManager(DefaultLocaleManager manager);

    @Binds
    abstract TokenRepository bindTokenRepository(TokenRepositoryImpl repository);

    @Binds
    abstract SecureDataRepository bindSecureDataRepository(SecureDataRepositoryImpl repository);

    @Binds
    abstract AssetsDataSource bindAssetsDataSource(AssetsRemoteDataSource dataSource);

    @Binds
    abstract EnvironmentDataSource bindEnvironmentDataSource(EnvironmentStorageDataSource dataSource);

    @Binds
    abstract KeyVault bindKeyVault(DefaultKeyVault keyVault);

    @Binds
    abstract TokenStorage bindTokenStorage(TokenStorageImpl storage);

    @Binds
    abstract PayloadConverter bindPayloadConverter(GsonPayloadConverter converter);

    @Binds
    abstract Crypto bindCrypto(DefaultCrypto crypto);

    @Binds
    abstract AppStateManager bindAppStateManager(DefaultAppStateManager manager);

    @Binds
    abstract LoginRepository bindLoginRepository(LoginRepositoryImpl repository);

    @Binds
    abstract AuthRepository bindAuthRepository(AuthRepositoryImpl repository);

    @Binds
    abstract SessionTokenRemoteDataSource bindSessionTokenRemoteDataSource(SessionTokenRemoteDataSourceImpl dataSource);

    @Binds
    abstract SessionTokenRepository bindSessionTokenRepository(SessionTokenRepositoryImpl repository);

    @Binds
    abstract PushNotificationRepository bindPushNotificationRepository(PushNotificationRepositoryImpl repository);

    @Binds
    abstract AuthDataSource bindAuthDataSource(AuthRemoteDataSource dataSource);

    @Binds
    abstract SessionTokenStorageDataSource bindSessionTokenStorageDataSource(SessionTokenStorageImpl dataSource);

    @Binds
    abstract EnvironmentRepository bindEnvironmentRepository(EnvironmentRepositoryImpl repository);

    /** The view model factory of every screen: it builds the view models of the screen's own subcomponent map. */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(DaggerViewModelFactory factory);

    /** The view models of a screen (empty for a screen that has none). */
    @Multibinds
    abstract Map<Class<? extends ViewModel>, ViewModel> viewModels();
}
