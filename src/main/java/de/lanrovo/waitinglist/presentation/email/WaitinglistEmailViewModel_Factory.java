/*
 * Builds WaitinglistEmailViewModel instances from seven dependency providers. The constructor or
 * create stores the providers. Each get call asks every provider for a value and hands the seven
 * values to newInstance, which calls the view model constructor. Whether those values are fresh or
 * shared depends on how each provider is bound, but the view model itself is new on every get.
 */
package de.lanrovo.waitinglist.presentation.email;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository;
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository;

import javax.inject.Provider;

public final class WaitinglistEmailViewModel_Factory implements Factory<WaitinglistEmailViewModel> {
    /**
     * The class holds providers rather than values, so nothing is resolved until get runs. A null
     * provider is only noticed there, as a NullPointerException.
     */
    private final Provider<WaitinglistRepository> waitinglistRepositoryProvider;

    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

    private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

    private final Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider;

    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Stores the providers as given, without checks. The parameter order is the same as in create
     * and newInstance.
     */
    public WaitinglistEmailViewModel_Factory(Provider<WaitinglistRepository> waitinglistRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
            Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        this.waitinglistRepositoryProvider = waitinglistRepositoryProvider;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
        this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
        this.secureWaitingslistRegistrationTokenUseCaseProvider = secureWaitingslistRegistrationTokenUseCaseProvider;
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public WaitinglistEmailViewModel get() {
        // Providers are resolved left to right, repository first and scheduler last. If a provider
        // throws, the call stops before the view model is built.
        return newInstance(waitinglistRepositoryProvider.get(), trackErrorEventUseCaseProvider.get(), trackEventUseCaseProvider.get(), trackClickEventUseCaseProvider.get(), secureWaitingslistRegistrationTokenUseCaseProvider.get(), preferenceRepositoryProvider.get(), schedulerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, so callers can get the factory without
     * naming it with new.
     */
    public static WaitinglistEmailViewModel_Factory create(
            Provider<WaitinglistRepository> waitinglistRepositoryProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider,
            Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
            Provider<PreferenceRepository> preferenceRepositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new WaitinglistEmailViewModel_Factory(waitinglistRepositoryProvider, trackErrorEventUseCaseProvider, trackEventUseCaseProvider, trackClickEventUseCaseProvider, secureWaitingslistRegistrationTokenUseCaseProvider, preferenceRepositoryProvider, schedulerProvider);
    }

    /**
     * Lets a caller that already holds the seven values build a view model without providers. The
     * arguments are passed straight through, so their order here must match the view model's
     * constructor.
     */
    public static WaitinglistEmailViewModel newInstance(WaitinglistRepository waitinglistRepository,
            TrackErrorEventUseCase trackErrorEventUseCase, TrackEventUseCase trackEventUseCase,
            TrackClickEventUseCase trackClickEventUseCase,
            SecureWaitingslistRegistrationTokenUseCase secureWaitingslistRegistrationTokenUseCase,
            PreferenceRepository preferenceRepository, SchedulerProvider schedulerProvider) {
        return new WaitinglistEmailViewModel(waitinglistRepository, trackErrorEventUseCase, trackEventUseCase, trackClickEventUseCase, secureWaitingslistRegistrationTokenUseCase, preferenceRepository, schedulerProvider);
    }
}
