/*
 * Dagger factory that builds a KycCheckViewModel from a KycRepository and a SchedulerProvider.
 * create() and the constructor only store the two providers. get() pulls both dependencies on each
 * call and passes them to the static newInstance, so any sharing of the repository or scheduler
 * source depends on how those providers are scoped.
 */
package de.lanrovo.kyc.webid.check;

import dagger.internal.Factory;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.domain.repository.user.KycRepository;

import javax.inject.Provider;

public final class KycCheckViewModel_Factory implements Factory<KycCheckViewModel> {
  private final Provider<KycRepository> kycRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public KycCheckViewModel_Factory(Provider<KycRepository> kycRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.kycRepositoryProvider = kycRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KycCheckViewModel get() {
    // Each call constructs a new view model, because newInstance always uses new and nothing is
    // cached in this factory.
    return newInstance(kycRepositoryProvider.get(), schedulerProvider.get());
  }

  public static KycCheckViewModel_Factory create(
      Provider<KycRepository> kycRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new KycCheckViewModel_Factory(kycRepositoryProvider, schedulerProvider);
  }

  public static KycCheckViewModel newInstance(KycRepository kycRepository,
      SchedulerProvider schedulerProvider) {
    return new KycCheckViewModel(kycRepository, schedulerProvider);
  }
}
