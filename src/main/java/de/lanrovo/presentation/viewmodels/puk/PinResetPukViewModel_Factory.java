/*
 * Produces PinResetPukViewModel objects for Dagger from providers of the PIN reset repository and
 * the error tracking use case. get resolves both providers and passes them through newInstance to
 * the constructor, and create builds the factory from the two providers.
 */
package de.lanrovo.presentation.viewmodels.puk;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.auth.PinResetRepository;

import javax.inject.Provider;

public final class PinResetPukViewModel_Factory implements Factory<PinResetPukViewModel> {
    private final Provider<PinResetRepository> pinResetRepositoryProvider;
    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    public PinResetPukViewModel_Factory(Provider<PinResetRepository> pinResetRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        this.pinResetRepositoryProvider = pinResetRepositoryProvider;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    }

    public PinResetPukViewModel get() {
        // Every call queries both providers again, in argument order, and returns a new view
        // model.
        return newInstance(this.pinResetRepositoryProvider.get(), this.trackErrorEventUseCaseProvider.get());
    }

    public static PinResetPukViewModel_Factory create(Provider<PinResetRepository> pinResetRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        return new PinResetPukViewModel_Factory(pinResetRepositoryProvider, trackErrorEventUseCaseProvider);
    }

    public static PinResetPukViewModel newInstance(PinResetRepository pinResetRepository,
            TrackErrorEventUseCase trackErrorEventUseCase) {
        // The constructor takes the repository first and the tracking use case second.
        return new PinResetPukViewModel(pinResetRepository, trackErrorEventUseCase);
    }
}
