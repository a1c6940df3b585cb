package de.lanrovo.presentation.viewmodels.puk;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository;

import javax.inject.Provider;

/**
 * Builds ChangeMobileNumberPukViewModel. Each get() reads both providers again and returns a new
 * instance.
 */
public final class ChangeMobileNumberPukViewModel_Factory implements Factory<ChangeMobileNumberPukViewModel> {
    private final Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider;
    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    public ChangeMobileNumberPukViewModel_Factory(Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider2,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider2) {
        this.mobileNumberChangeRepositoryProvider = mobileNumberChangeRepositoryProvider2;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider2;
    }

    public ChangeMobileNumberPukViewModel get() {
        // The repository comes before the error tracker, matching the constructor's parameter
        // order.
        return newInstance(this.mobileNumberChangeRepositoryProvider.get(), this.trackErrorEventUseCaseProvider.get());
    }

    /**
     * Only stores the providers. Neither is read until get() is called.
     */
    public static ChangeMobileNumberPukViewModel_Factory create(
            Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider2,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider2) {
        return new ChangeMobileNumberPukViewModel_Factory(mobileNumberChangeRepositoryProvider2, trackErrorEventUseCaseProvider2);
    }

    /**
     * Builds the view model directly from given instances, without the providers.
     */
    public static ChangeMobileNumberPukViewModel newInstance(MobileNumberChangeRepository mobileNumberChangeRepository,
            TrackErrorEventUseCase trackErrorEventUseCase) {
        return new ChangeMobileNumberPukViewModel(mobileNumberChangeRepository, trackErrorEventUseCase);
    }
}
