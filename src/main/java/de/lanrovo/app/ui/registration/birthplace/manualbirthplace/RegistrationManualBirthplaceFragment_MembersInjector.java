package de.lanrovo.app.ui.registration.birthplace.manualbirthplace;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Sets the fragment's injected fields directly, so those fields cannot be private.
 */
public final class RegistrationManualBirthplaceFragment_MembersInjector {
    public static void injectViewModelFactory(RegistrationManualBirthplaceFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // No null check here; a null factory is stored as is.
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorDialogCreator(RegistrationManualBirthplaceFragment instance, ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
