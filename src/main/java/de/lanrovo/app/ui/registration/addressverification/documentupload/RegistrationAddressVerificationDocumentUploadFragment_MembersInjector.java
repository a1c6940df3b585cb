/*
 * Static methods that write dependencies straight into fields of
 * RegistrationAddressVerificationDocumentUploadFragment: the tracking use case, the ViewModel
 * factory and the error dialog creator. Each method only assigns its one field and checks nothing,
 * so a null argument is stored as is. The fields must be reachable from this package for the
 * assignments to compile.
 */
package de.lanrovo.app.ui.registration.addressverification.documentupload;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationAddressVerificationDocumentUploadFragment_MembersInjector {
    /**
     * The annotation names the fully qualified field each method fills, which Dagger uses to tie
     * the method to that field.
     */
    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment.trackEventUseCase")
    public static void injectTrackEventUseCase(RegistrationAddressVerificationDocumentUploadFragment instance, TrackEventUseCase trackEventUseCase) {
        instance.trackEventUseCase = trackEventUseCase;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment.viewModelFactory")
    public static void injectViewModelFactory(RegistrationAddressVerificationDocumentUploadFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documentupload.RegistrationAddressVerificationDocumentUploadFragment.errorDialogCreator")
    public static void injectErrorDialogCreator(RegistrationAddressVerificationDocumentUploadFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
