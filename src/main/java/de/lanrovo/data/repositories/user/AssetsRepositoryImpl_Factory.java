/*
 * Creates AssetsRepositoryImpl from three collaborators, an EndpointManager, an AssetsDataSource
 * and a PreferenceRepository, each held behind its own provider. get() resolves all three and
 * forwards them to newInstance, which invokes the constructor; create builds the factory from the
 * same three providers.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.data.datasources.user.AssetsDataSource;
import de.lanrovo.data.managers.EndpointManager;

import javax.inject.Provider;

public final class AssetsRepositoryImpl_Factory implements Factory<AssetsRepositoryImpl> {
  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<AssetsDataSource> assetsDataSourceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * The parameter order here, in create and in newInstance must stay aligned with the repository
   * constructor, because arguments are forwarded by position.
   */
  public AssetsRepositoryImpl_Factory(Provider<EndpointManager> endpointManagerProvider,
      Provider<AssetsDataSource> assetsDataSourceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.endpointManagerProvider = endpointManagerProvider;
    this.assetsDataSourceProvider = assetsDataSourceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public AssetsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the endpoint manager is resolved first and the
    // preference repository last; if an earlier provider throws, the later ones never run.
    return newInstance(endpointManagerProvider.get(), assetsDataSourceProvider.get(), preferenceRepositoryProvider.get());
  }

  public static AssetsRepositoryImpl_Factory create(
      Provider<EndpointManager> endpointManagerProvider,
      Provider<AssetsDataSource> assetsDataSourceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AssetsRepositoryImpl_Factory(endpointManagerProvider, assetsDataSourceProvider, preferenceRepositoryProvider);
  }

  public static AssetsRepositoryImpl newInstance(EndpointManager endpointManager,
      AssetsDataSource assetsDataSource, PreferenceRepository preferenceRepository) {
    return new AssetsRepositoryImpl(endpointManager, assetsDataSource, preferenceRepository);
  }
}
