/*
 * Fills a RegistrationCitizenshipFragment's view model factory and error dialog creator fields
 * through plain assignments, one static method each. No null check is made, and calling a method
 * again replaces the value stored before.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenship;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class RegistrationCitizenshipFragment_MembersInjector {
    /**
     * The signature string identifies the target field for the injection framework.
     */
    @InjectedFieldSignature("de.lanrovo.app.ui.registration.citizenship.citizenship.RegistrationCitizenshipFragment.viewModelFactory")
    public static void injectViewModelFactory(RegistrationCitizenshipFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.app.ui.registration.citizenship.citizenship.RegistrationCitizenshipFragment.errorDialogCreator")
    public static void injectErrorDialogCreator(RegistrationCitizenshipFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
