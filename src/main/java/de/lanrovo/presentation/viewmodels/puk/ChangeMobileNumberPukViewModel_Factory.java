/*
 * Builds ChangeMobileNumberPukViewModel instances for Dagger from two providers, one for the
 * mobile number change repository and one for the error tracking use case. get resolves both and
 * forwards them to newInstance, which runs the constructor, and create wraps the providers into a
 * factory.
 */
package de.lanrovo.presentation.viewmodels.puk;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.MobileNumberChangeRepository;

import javax.inject.Provider;

public final class ChangeMobileNumberPukViewModel_Factory implements Factory<ChangeMobileNumberPukViewModel> {
    private final Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider;
    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    public ChangeMobileNumberPukViewModel_Factory(Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        this.mobileNumberChangeRepositoryProvider = mobileNumberChangeRepositoryProvider;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    }

    public ChangeMobileNumberPukViewModel get() {
        // Both providers are queried on every call, repository first, so each call yields a fresh
        // view model built from whatever the providers hand out at that moment.
        return newInstance(this.mobileNumberChangeRepositoryProvider.get(), this.trackErrorEventUseCaseProvider.get());
    }

    public static ChangeMobileNumberPukViewModel_Factory create(
            Provider<MobileNumberChangeRepository> mobileNumberChangeRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        return new ChangeMobileNumberPukViewModel_Factory(mobileNumberChangeRepositoryProvider, trackErrorEventUseCaseProvider);
    }

    public static ChangeMobileNumberPukViewModel newInstance(MobileNumberChangeRepository mobileNumberChangeRepository,
            TrackErrorEventUseCase trackErrorEventUseCase) {
        // The repository comes first and the tracking use case second, matching the constructor's
        // parameter order.
        return new ChangeMobileNumberPukViewModel(mobileNumberChangeRepository, trackErrorEventUseCase);
    }
}
