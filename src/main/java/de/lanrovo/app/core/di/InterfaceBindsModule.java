package de.lanrovo.app.core.di;

import dagger.Binds;
import dagger.Module;
import de.lanrovo.common.core.security.Crypto;
import de.lanrovo.common.core.security.DefaultCrypto;
import de.lanrovo.common.core.security.DefaultKeyVault;
import de.lanrovo.common.core.security.KeyVault;
import de.lanrovo.common.core.security.repository.SecureDataRepository;
import de.lanrovo.common.core.security.repository.SecureDataRepositoryImpl;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.repository.TokenRepository;
import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.datasources.user.AssetsDataSource;
import de.lanrovo.data.datasources.user.EnvironmentDataSource;
import de.lanrovo.data.managers.LocaleManager;
import de.lanrovo.data.managers.PreferenceManager;
import de.lanrovo.data.managers.TokenStorage;
import de.lanrovo.data.managers.impls.DefaultMigrationManager;
import de.lanrovo.data.repositories.PreferenceRepositoryImpl;
import de.lanrovo.data.repositories.auth.TokenRepositoryImpl;
import de.lanrovo.data.repositories.user.AssetsRepositoryImpl;
import de.lanrovo.domain.managers.MigrationManager;
import de.lanrovo.domain.repository.AssetsRepository;
import de.lanrovo.local.datasources.EnvironmentStorageDataSource;
import de.lanrovo.local.managers.DefaultLocaleManager;
import de.lanrovo.local.managers.SharedPreferencesManager;
import de.lanrovo.local.managers.TokenStorageImpl;
import de.lanrovo.remote.converters.GsonPayloadConverter;
import de.lanrovo.remote.datasources.AssetsRemoteDataSource;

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
}
