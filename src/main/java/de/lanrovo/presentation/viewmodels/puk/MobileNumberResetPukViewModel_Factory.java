/*
 * Supplies MobileNumberResetPukViewModel instances for Dagger from providers of the mobile number
 * reset repository and the error tracking use case. Calling get resolves both, repository first,
 * and hands them to newInstance, which invokes the constructor; create is the static way to obtain
 * the factory.
 */
package de.lanrovo.presentation.viewmodels.puk;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.domain.repository.user.MobileNumberResetRepository;

import javax.inject.Provider;

public final class MobileNumberResetPukViewModel_Factory implements Factory<MobileNumberResetPukViewModel> {
    private final Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider;
    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    public MobileNumberResetPukViewModel_Factory(Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        // Only the providers are stored here, and nothing is resolved until get is called.
        this.mobileNumberResetRepositoryProvider = mobileNumberResetRepositoryProvider;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
    }

    public MobileNumberResetPukViewModel get() {
        return newInstance(this.mobileNumberResetRepositoryProvider.get(), this.trackErrorEventUseCaseProvider.get());
    }

    public static MobileNumberResetPukViewModel_Factory create(
            Provider<MobileNumberResetRepository> mobileNumberResetRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider) {
        return new MobileNumberResetPukViewModel_Factory(mobileNumberResetRepositoryProvider, trackErrorEventUseCaseProvider);
    }

    public static MobileNumberResetPukViewModel newInstance(
            MobileNumberResetRepository mobileNumberResetRepository,
            TrackErrorEventUseCase trackErrorEventUseCase) {
        // Each call constructs a separate view model, and the argument order must match the
        // constructor: repository first, then tracking use case.
        return new MobileNumberResetPukViewModel(mobileNumberResetRepository, trackErrorEventUseCase);
    }
}
