/*
 * Builds WaitinglistPositionViewModel instances from seven providers. These cover the waiting list
 * and push notification repositories, tracking, and the message-of-the-day, registration token and
 * jurisdiction use cases. The constructor or create stores the providers. get resolves each one
 * and passes the values through newInstance to the view model constructor, so every call produces
 * a new view model.
 */
package de.lanrovo.waitinglist.presentation.position;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase;
import de.lanrovo.common.feature.waitinglist.domain.interactor.SecureWaitingslistRegistrationTokenUseCase;
import de.lanrovo.waitinglist.domain.interactor.MessageOfTheDayUseCase;
import de.lanrovo.waitinglist.domain.repository.PushNotificationRepository;
import de.lanrovo.waitinglist.domain.repository.WaitinglistRepository;

import javax.inject.Provider;

public final class WaitinglistPositionViewModel_Factory implements Factory<WaitinglistPositionViewModel> {
    /**
     * The class holds only providers, so each dependency is looked up on every get. None is
     * checked for null when stored, and a null one fails with a NullPointerException on get.
     */
    private final Provider<WaitinglistRepository> waitinglistRepositoryProvider;

    private final Provider<PushNotificationRepository> pushNotificationRepositoryProvider;

    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

    private final Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider;

    private final Provider<MessageOfTheDayUseCase> messageOfTheDayUseCaseProvider;

    private final Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider;

    private final Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider;

    /**
     * The parameter order here matches create and newInstance. The tracking pair comes as event
     * then error, the reverse of the email screen's factory.
     */
    public WaitinglistPositionViewModel_Factory(
            Provider<WaitinglistRepository> waitinglistRepositoryProvider,
            Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
            Provider<MessageOfTheDayUseCase> messageOfTheDayUseCaseProvider,
            Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
            Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider) {
        // The fields are final, so the providers stay fixed for the factory's lifetime and get can
        // read them without further setup.
        this.waitinglistRepositoryProvider = waitinglistRepositoryProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
        this.trackErrorEventUseCaseProvider = trackErrorEventUseCaseProvider;
        this.messageOfTheDayUseCaseProvider = messageOfTheDayUseCaseProvider;
        this.secureWaitingslistRegistrationTokenUseCaseProvider = secureWaitingslistRegistrationTokenUseCaseProvider;
        this.jurisdictionSetterUseCaseProvider = jurisdictionSetterUseCaseProvider;
    }

    @Override
    public WaitinglistPositionViewModel get() {
        // Each provider is asked once per call, in the constructor's parameter order. If any get
        // throws, the later providers are not asked and no view model is created.
        return newInstance(waitinglistRepositoryProvider.get(), pushNotificationRepositoryProvider.get(), trackEventUseCaseProvider.get(), trackErrorEventUseCaseProvider.get(), messageOfTheDayUseCaseProvider.get(), secureWaitingslistRegistrationTokenUseCaseProvider.get(), jurisdictionSetterUseCaseProvider.get());
    }

    /**
     * Same as calling the constructor, but gives callers a static way to build the factory from
     * the seven providers.
     */
    public static WaitinglistPositionViewModel_Factory create(
            Provider<WaitinglistRepository> waitinglistRepositoryProvider,
            Provider<PushNotificationRepository> pushNotificationRepositoryProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<TrackErrorEventUseCase> trackErrorEventUseCaseProvider,
            Provider<MessageOfTheDayUseCase> messageOfTheDayUseCaseProvider,
            Provider<SecureWaitingslistRegistrationTokenUseCase> secureWaitingslistRegistrationTokenUseCaseProvider,
            Provider<JurisdictionSetterUseCase> jurisdictionSetterUseCaseProvider) {
        return new WaitinglistPositionViewModel_Factory(waitinglistRepositoryProvider, pushNotificationRepositoryProvider, trackEventUseCaseProvider, trackErrorEventUseCaseProvider, messageOfTheDayUseCaseProvider, secureWaitingslistRegistrationTokenUseCaseProvider, jurisdictionSetterUseCaseProvider);
    }

    /**
     * Can be called directly when the values are already at hand, bypassing the providers. Its
     * parameters go unchanged to the view model constructor, so their order must follow that
     * constructor.
     */
    public static WaitinglistPositionViewModel newInstance(
            WaitinglistRepository waitinglistRepository,
            PushNotificationRepository pushNotificationRepository,
            TrackEventUseCase trackEventUseCase, TrackErrorEventUseCase trackErrorEventUseCase,
            MessageOfTheDayUseCase messageOfTheDayUseCase,
            SecureWaitingslistRegistrationTokenUseCase secureWaitingslistRegistrationTokenUseCase,
            JurisdictionSetterUseCase jurisdictionSetterUseCase) {
        return new WaitinglistPositionViewModel(waitinglistRepository, pushNotificationRepository, trackEventUseCase, trackErrorEventUseCase, messageOfTheDayUseCase, secureWaitingslistRegistrationTokenUseCase, jurisdictionSetterUseCase);
    }
}
