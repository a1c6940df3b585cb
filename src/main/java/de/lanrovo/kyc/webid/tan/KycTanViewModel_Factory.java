/*
 * Builds KycTanViewModel instances from a KYC repository provider and a scheduler provider. get
 * reads both providers on every call and passes the values to newInstance, which calls the
 * constructor directly, so each get yields a new view model. create only stores the providers.
 */
package de.lanrovo.kyc.webid.tan;

import dagger.internal.Factory;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.repository.user.KycRepository;

import javax.inject.Provider;

public final class KycTanViewModel_Factory implements Factory<KycTanViewModel> {
  private final Provider<KycRepository> kycRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KycTanViewModel_Factory(Provider<KycRepository> kycRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.kycRepositoryProvider = kycRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KycTanViewModel get() {
    // The repository is read before the scheduler, in the same order as the constructor
    // parameters.
    return newInstance(kycRepositoryProvider.get(), schedulerProvider.get());
  }

  public static KycTanViewModel_Factory create(Provider<KycRepository> kycRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KycTanViewModel_Factory(kycRepositoryProvider, schedulerProvider);
  }

  public static KycTanViewModel newInstance(KycRepository kycRepository,
      SchedulerProvider schedulerProvider) {
    return new KycTanViewModel(kycRepository, schedulerProvider);
  }
}
