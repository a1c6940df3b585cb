/*
 * Builds CurrentReferenceAccountViewModel for Dagger from two providers: a reference account
 * change repository provider and an error tracking use case provider. The constructor and create
 * just keep both providers. get resolves them, repository first, and hands them to newInstance,
 * which forwards them to the constructor in that order.
 */
package de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository;

import javax.inject.Provider;

public final class CurrentReferenceAccountViewModel_Factory implements Factory<CurrentReferenceAccountViewModel> {
  private final Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public CurrentReferenceAccountViewModel_Factory(
      Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.referenceAccountChangeRepositoryProvider = referenceAccountChangeRepositoryProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public CurrentReferenceAccountViewModel get() {
    // Queries both providers on every call, so each get returns a fresh view model. If the
    // repository provider fails, the tracking provider is never asked.
    return newInstance(referenceAccountChangeRepositoryProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static CurrentReferenceAccountViewModel_Factory create(
      Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new CurrentReferenceAccountViewModel_Factory(referenceAccountChangeRepositoryProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing the providers entirely.
   */
  public static CurrentReferenceAccountViewModel newInstance(
      ReferenceAccountChangeRepository referenceAccountChangeRepository,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new CurrentReferenceAccountViewModel(referenceAccountChangeRepository, trackErrorEventUseCase);
  }
}
