/*
 * Creates MobileNumberResetRepositoryImpl from a MobileNumberResetDataSource and an
 * EcdsaKeyStoreManager, each behind its own provider. get() resolves both and hands them to
 * newInstance, which calls the constructor with them in the same order; create builds the factory
 * from the two providers.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.common.core.security.EcdsaKeyStoreManager;
import de.lanrovo.data.datasources.user.MobileNumberResetDataSource;

import javax.inject.Provider;

public final class MobileNumberResetRepositoryImpl_Factory implements Factory<MobileNumberResetRepositoryImpl> {
  private final Provider<MobileNumberResetDataSource> mobileNumberResetRemoteDataSourceProvider;

  private final Provider<EcdsaKeyStoreManager> keyStoreManagerProvider;

  public MobileNumberResetRepositoryImpl_Factory(
      Provider<MobileNumberResetDataSource> mobileNumberResetRemoteDataSourceProvider,
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider) {
    this.mobileNumberResetRemoteDataSourceProvider = mobileNumberResetRemoteDataSourceProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
  }

  @Override
  public MobileNumberResetRepositoryImpl get() {
    // The data source is resolved before the key store manager because arguments evaluate left to
    // right; if the first provider throws, the second is never asked.
    return newInstance(mobileNumberResetRemoteDataSourceProvider.get(), keyStoreManagerProvider.get());
  }

  public static MobileNumberResetRepositoryImpl_Factory create(
      Provider<MobileNumberResetDataSource> mobileNumberResetRemoteDataSourceProvider,
      Provider<EcdsaKeyStoreManager> keyStoreManagerProvider) {
    return new MobileNumberResetRepositoryImpl_Factory(mobileNumberResetRemoteDataSourceProvider, keyStoreManagerProvider);
  }

  /**
   * Skips the providers; the two parameters have different types, so mixing up their order here
   * fails to compile.
   */
  public static MobileNumberResetRepositoryImpl newInstance(
      MobileNumberResetDataSource mobileNumberResetRemoteDataSource,
      EcdsaKeyStoreManager keyStoreManager) {
    return new MobileNumberResetRepositoryImpl(mobileNumberResetRemoteDataSource, keyStoreManager);
  }
}
