/*
 * Creates ChangeReferenceAccountSmsCodeViewModel objects for Dagger from three providers: a
 * reference-account change repository, a click tracker and an error tracker. get resolves each
 * provider once per call and forwards the values to newInstance, which invokes the view-model
 * constructor. create is a static shortcut for the constructor.
 */
package de.lanrovo.presentation.viewmodels.smscode;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository;

import javax.inject.Provider;

public final class ChangeReferenceAccountSmsCodeViewModel_Factory implements Factory<ChangeReferenceAccountSmsCodeViewModel> {
  private final Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider;

  private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only when get dereferences it.
   */
  public ChangeReferenceAccountSmsCodeViewModel_Factory(
      Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.referenceAccountChangeRepositoryProvider = referenceAccountChangeRepositoryProvider;
    this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  /**
   * Values are requested in constructor order, repository first, and every call yields a new view
   * model.
   */
  @Override
  public ChangeReferenceAccountSmsCodeViewModel get() {
    return newInstance(referenceAccountChangeRepositoryProvider.get(), trackClickEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, and factories share nothing but the providers passed in.
   */
  public static ChangeReferenceAccountSmsCodeViewModel_Factory create(
      Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
      Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new ChangeReferenceAccountSmsCodeViewModel_Factory(referenceAccountChangeRepositoryProvider, trackClickEventUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static ChangeReferenceAccountSmsCodeViewModel newInstance(
      ReferenceAccountChangeRepository referenceAccountChangeRepository,
      TrackClickEventUseCase trackClickEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase) {
    return new ChangeReferenceAccountSmsCodeViewModel(referenceAccountChangeRepository, trackClickEventUseCase, trackErrorEventUseCase);
  }
}
