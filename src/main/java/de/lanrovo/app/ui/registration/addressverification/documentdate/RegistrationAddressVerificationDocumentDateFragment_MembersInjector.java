/*
 * Writes a ViewModelProvider.Factory straight into the viewModelFactory field of a
 * RegistrationAddressVerificationDocumentDateFragment. The field must be reachable from this
 * package for the assignment to compile, and the value is stored as given, null included.
 */
package de.lanrovo.app.ui.registration.addressverification.documentdate;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class RegistrationAddressVerificationDocumentDateFragment_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.ui.registration.addressverification.documentdate.RegistrationAddressVerificationDocumentDateFragment.viewModelFactory")
    public static void injectViewModelFactory(RegistrationAddressVerificationDocumentDateFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
