/*
 * Supplies KycVerificationRepositoryImpl objects: the factory keeps one KycVerificationDataSource
 * provider, get() resolves it, and newInstance passes the result to the repository constructor.
 */
package de.lanrovo.data.repositories.user;

import dagger.internal.Factory;

import de.lanrovo.data.datasources.user.KycVerificationDataSource;

import javax.inject.Provider;

public final class KycVerificationRepositoryImpl_Factory implements Factory<KycVerificationRepositoryImpl> {
  private final Provider<KycVerificationDataSource> kycVerificationDataSourceProvider;

  public KycVerificationRepositoryImpl_Factory(
      Provider<KycVerificationDataSource> kycVerificationDataSourceProvider) {
    this.kycVerificationDataSourceProvider = kycVerificationDataSourceProvider;
  }

  @Override
  public KycVerificationRepositoryImpl get() {
    // Each call yields a new repository; whether the data source inside is shared between
    // repositories depends on how the provider is bound, not on this factory.
    return newInstance(kycVerificationDataSourceProvider.get());
  }

  public static KycVerificationRepositoryImpl_Factory create(
      Provider<KycVerificationDataSource> kycVerificationDataSourceProvider) {
    return new KycVerificationRepositoryImpl_Factory(kycVerificationDataSourceProvider);
  }

  public static KycVerificationRepositoryImpl newInstance(
      KycVerificationDataSource kycVerificationDataSource) {
    return new KycVerificationRepositoryImpl(kycVerificationDataSource);
  }
}
