/*
 * Builds GetKycWorkinghours objects for Dagger, taking a KycRepository from the stored provider on
 * each get call; newInstance does the same construction when the caller already holds a
 * repository, and create only wraps a provider in a new factory.
 */
package de.lanrovo.kyc.webid.intro;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.KycRepository;

import javax.inject.Provider;

public final class GetKycWorkinghours_Factory implements Factory<GetKycWorkinghours> {
  private final Provider<KycRepository> kycRepositoryProvider;

  public GetKycWorkinghours_Factory(Provider<KycRepository> kycRepositoryProvider) {
    this.kycRepositoryProvider = kycRepositoryProvider;
  }

  @Override
  public GetKycWorkinghours get() {
    return newInstance(kycRepositoryProvider.get());
  }

  public static GetKycWorkinghours_Factory create(
      Provider<KycRepository> kycRepositoryProvider) {
    return new GetKycWorkinghours_Factory(kycRepositoryProvider);
  }

  public static GetKycWorkinghours newInstance(KycRepository kycRepository) {
    return new GetKycWorkinghours(kycRepository);
  }
}
