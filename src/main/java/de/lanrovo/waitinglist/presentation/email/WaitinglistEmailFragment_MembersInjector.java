package de.lanrovo.waitinglist.presentation.email;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

/**
 * Puts each dependency straight into a field of the fragment. The fields must stay visible to this
 * package. Each setter writes one field and checks nothing, so a null argument is stored as is.
 */
public final class WaitinglistEmailFragment_MembersInjector {
    public static void injectRegistrationNavigator(WaitinglistEmailFragment instance,
            RegistrationNavigator registrationNavigator) {
        instance.registrationNavigator = registrationNavigator;
    }

    public static void injectCustomerServiceManager(WaitinglistEmailFragment instance,
            CustomerServiceManager customerServiceManager) {
        instance.customerServiceManager = customerServiceManager;
    }

    public static void injectViewModelFactory(WaitinglistEmailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectErrorDialogCreator(WaitinglistEmailFragment instance,
            ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
