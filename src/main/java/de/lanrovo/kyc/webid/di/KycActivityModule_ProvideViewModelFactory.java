/*
 * Dagger factory that supplies the activity's ViewModel from KycActivityModule.provideViewModel,
 * given a Context, a WebIdKycRepository and a TrackEventUseCase. The constructor and create() only
 * keep the module and the providers. get() resolves the three providers and forwards them with the
 * module to the static provideViewModel.
 */
package de.lanrovo.kyc.webid.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.kyc.webid.WebIdKycRepository;

import javax.inject.Provider;

public final class KycActivityModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final KycActivityModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WebIdKycRepository> kycRepositoryProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  public KycActivityModule_ProvideViewModelFactory(KycActivityModule module,
      Provider<Context> contextProvider, Provider<WebIdKycRepository> kycRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.kycRepositoryProvider = kycRepositoryProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // All three providers are resolved on each call, so whether the context, repository or use
    // case are shared instances depends on how those providers are scoped.
    return provideViewModel(module, contextProvider.get(), kycRepositoryProvider.get(), trackEventUseCaseProvider.get());
  }

  public static KycActivityModule_ProvideViewModelFactory create(KycActivityModule module,
      Provider<Context> contextProvider, Provider<WebIdKycRepository> kycRepositoryProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new KycActivityModule_ProvideViewModelFactory(module, contextProvider, kycRepositoryProvider, trackEventUseCaseProvider);
  }

  /**
   * The parameter is named applicationContext, but it receives whatever contextProvider supplies.
   */
  public static ViewModel provideViewModel(KycActivityModule instance, Context applicationContext,
      WebIdKycRepository kycRepository, TrackEventUseCase trackEventUseCase) {
    // The module's result is null-checked and then returned typed only as ViewModel.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(applicationContext, kycRepository, trackEventUseCase));
  }
}
