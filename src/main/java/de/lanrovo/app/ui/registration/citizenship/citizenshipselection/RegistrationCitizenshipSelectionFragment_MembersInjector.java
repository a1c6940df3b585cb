/*
 * Assigns the click-tracking use case straight to a RegistrationCitizenshipSelectionFragment's
 * field, overwriting any previous value.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipselection;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

public final class RegistrationCitizenshipSelectionFragment_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.ui.registration.citizenship.citizenshipselection.RegistrationCitizenshipSelectionFragment.trackClickEventUseCase")
    public static void injectTrackClickEventUseCase(RegistrationCitizenshipSelectionFragment instance, TrackClickEventUseCase trackClickEventUseCase) {
        // Null is stored as given.
        instance.trackClickEventUseCase = trackClickEventUseCase;
    }
}
