/*
 * Builds DocumentCenterViewModel instances for Dagger. The factory keeps one provider per
 * constructor dependency. On each get call it asks every provider for a value and passes the
 * values to newInstance, which calls the constructor. The static create method builds the factory
 * itself from the same two providers.
 */
package de.lanrovo.presentation.viewmodels.settings.documentcenter;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.interactor.documents.GetDocumentCenterUseCase;

import javax.inject.Provider;

public final class DocumentCenterViewModel_Factory implements Factory<DocumentCenterViewModel> {
  private final Provider<GetDocumentCenterUseCase> getDocumentCenterUseCaseProvider;

  private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

  public DocumentCenterViewModel_Factory(
      Provider<GetDocumentCenterUseCase> getDocumentCenterUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    this.getDocumentCenterUseCaseProvider = getDocumentCenterUseCaseProvider;
    this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
  }

  @Override
  public DocumentCenterViewModel get() {
    // Providers are resolved here, at request time, not in the constructor. Each provider's
    // binding therefore decides whether successive view models share an instance. Arguments follow
    // the constructor's order.
    return newInstance(getDocumentCenterUseCaseProvider.get(), trackErrorEventUseCaseProvider.get());
  }

  public static DocumentCenterViewModel_Factory create(
      Provider<GetDocumentCenterUseCase> getDocumentCenterUseCaseProvider,
      Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
    return new DocumentCenterViewModel_Factory(getDocumentCenterUseCaseProvider, trackErrorEventUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases that are already resolved. The get method
   * delegates here.
   */
  public static DocumentCenterViewModel newInstance(GetDocumentCenterUseCase getDocumentCenterUseCase,
      TrackErrorEventUseCase trackErrorEventUseCase) {
    return new DocumentCenterViewModel(getDocumentCenterUseCase, trackErrorEventUseCase);
  }
}
