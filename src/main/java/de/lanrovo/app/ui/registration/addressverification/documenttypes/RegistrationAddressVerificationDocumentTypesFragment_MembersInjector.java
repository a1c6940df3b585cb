/*
 * Sets the three injectable fields of a RegistrationAddressVerificationDocumentTypesFragment,
 * namely controller, viewModelFactory and errorDialogCreator, by plain assignment, with one static
 * method per field. The methods are independent and can run in any order. Each overwrites whatever
 * the field held before, and none of them checks its argument for null.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.registration.addressverification.documenttypes.controllers.DocumentTypesController;
import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationAddressVerificationDocumentTypesFragment_MembersInjector {
    /**
     * The annotation string records the fully qualified field this method targets; as an
     * annotation it does not change what the assignment below does.
     */
    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documenttypes.RegistrationAddressVerificationDocumentTypesFragment.controller")
    public static void injectController(RegistrationAddressVerificationDocumentTypesFragment instance, DocumentTypesController controller) {
        instance.controller = controller;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documenttypes.RegistrationAddressVerificationDocumentTypesFragment.viewModelFactory")
    public static void injectViewModelFactory(RegistrationAddressVerificationDocumentTypesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documenttypes.RegistrationAddressVerificationDocumentTypesFragment.errorDialogCreator")
    public static void injectErrorDialogCreator(RegistrationAddressVerificationDocumentTypesFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
