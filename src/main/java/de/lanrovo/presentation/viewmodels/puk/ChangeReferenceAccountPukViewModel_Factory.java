/*
 * Creates ChangeReferenceAccountPukViewModel objects for Dagger by holding providers for the
 * reference account change repository and the error tracking use case. The get method resolves
 * both and passes them to newInstance, which calls the constructor, while create is the static
 * entry point that builds the factory itself.
 */
package de.lanrovo.presentation.viewmodels.puk;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.ReferenceAccountChangeRepository;

import javax.inject.Provider;

public final class ChangeReferenceAccountPukViewModel_Factory implements Factory<ChangeReferenceAccountPukViewModel> {
    private final Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider;
    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    public ChangeReferenceAccountPukViewModel_Factory(
            Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        // Providers are kept as given and not resolved until get runs, so building the factory
        // creates no dependencies.
        this.referenceAccountChangeRepositoryProvider = referenceAccountChangeRepositoryProvider;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    }

    public ChangeReferenceAccountPukViewModel get() {
        // A new view model is returned on every call, and the providers decide whether the same
        // repository and use case are reused.
        return newInstance(this.referenceAccountChangeRepositoryProvider.get(), this.trackErrorEventUseCaseProvider.get());
    }

    public static ChangeReferenceAccountPukViewModel_Factory create(
            Provider<ReferenceAccountChangeRepository> referenceAccountChangeRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        return new ChangeReferenceAccountPukViewModel_Factory(referenceAccountChangeRepositoryProvider, trackErrorEventUseCaseProvider);
    }

    public static ChangeReferenceAccountPukViewModel newInstance(
            ReferenceAccountChangeRepository referenceAccountChangeRepository,
            TrackErrorEventUseCase trackErrorEventUseCase) {
        return new ChangeReferenceAccountPukViewModel(referenceAccountChangeRepository, trackErrorEventUseCase);
    }
}
