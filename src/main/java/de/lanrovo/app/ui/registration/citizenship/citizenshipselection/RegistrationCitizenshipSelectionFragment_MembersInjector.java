package de.lanrovo.app.ui.registration.citizenship.citizenshipselection;

import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

/**
 * Stores the click tracking use case straight into the fragment field, with no null check.
 */
public final class RegistrationCitizenshipSelectionFragment_MembersInjector {
    public static void injectTrackClickEventUseCase(RegistrationCitizenshipSelectionFragment instance, TrackClickEventUseCase trackClickEventUseCase) {
        instance.trackClickEventUseCase = trackClickEventUseCase;
    }
}
