/*
 * Assigns a RegistrationManualBirthplaceFragment's dependencies directly to its fields, with one
 * static method per field. Each method only performs the assignment, so a second call overwrites
 * the earlier value and null is accepted unchecked.
 */
package de.lanrovo.app.ui.registration.birthplace.manualbirthplace;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationManualBirthplaceFragment_MembersInjector {
    /**
     * The annotation names the exact field this method fills.
     */
    @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthplace.manualbirthplace.RegistrationManualBirthplaceFragment.viewModelFactory")
    public static void injectViewModelFactory(RegistrationManualBirthplaceFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.registration.birthplace.manualbirthplace.RegistrationManualBirthplaceFragment.errorDialogCreator")
    public static void injectErrorDialogCreator(RegistrationManualBirthplaceFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
