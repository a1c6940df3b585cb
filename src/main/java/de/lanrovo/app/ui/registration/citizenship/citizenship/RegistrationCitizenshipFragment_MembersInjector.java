package de.lanrovo.app.ui.registration.citizenship.citizenship;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Writes the citizenship fragment's injected fields in place, so the fields must be visible within
 * this package.
 */
public final class RegistrationCitizenshipFragment_MembersInjector {
    public static void injectViewModelFactory(RegistrationCitizenshipFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorDialogCreator(RegistrationCitizenshipFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
