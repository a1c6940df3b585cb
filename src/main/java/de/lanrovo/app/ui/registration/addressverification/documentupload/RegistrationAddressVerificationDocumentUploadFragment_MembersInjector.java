package de.lanrovo.app.ui.registration.addressverification.documentupload;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Writes dependencies straight into fields of a fragment that already exists. Each call only
 * assigns, so the fragment must not read these fields before injection runs.
 */
public final class RegistrationAddressVerificationDocumentUploadFragment_MembersInjector {
    public static void injectTrackEventUseCase(RegistrationAddressVerificationDocumentUploadFragment instance, TrackEventUseCase trackEventUseCase) {
        instance.trackEventUseCase = trackEventUseCase;
    }

    public static void injectViewModelFactory(RegistrationAddressVerificationDocumentUploadFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorDialogCreator(RegistrationAddressVerificationDocumentUploadFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
