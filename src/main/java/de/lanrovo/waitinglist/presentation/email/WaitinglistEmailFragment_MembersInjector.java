/*
 * Sets the four dependencies of a WaitinglistEmailFragment by writing straight into its fields,
 * with one static method per field that takes the target fragment and the value. The methods share
 * no state and need no call order. Nothing here checks for null, so a null argument just leaves
 * that field null.
 */
package de.lanrovo.waitinglist.presentation.email;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

public final class WaitinglistEmailFragment_MembersInjector {
    /**
     * The annotation records the fully qualified field that each method writes. These fields must
     * stay non-private and in this package, or the direct assignment will not compile.
     */
    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment.registrationNavigator")
    public static void injectRegistrationNavigator(WaitinglistEmailFragment instance,
            RegistrationNavigator registrationNavigator) {
        instance.registrationNavigator = registrationNavigator;
    }

    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment.customerServiceManager")
    public static void injectCustomerServiceManager(WaitinglistEmailFragment instance,
            CustomerServiceManager customerServiceManager) {
        instance.customerServiceManager = customerServiceManager;
    }

    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment.viewModelFactory")
    public static void injectViewModelFactory(WaitinglistEmailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.waitinglist.presentation.email.WaitinglistEmailFragment.errorDialogCreator")
    public static void injectErrorDialogCreator(WaitinglistEmailFragment instance,
            ErrorDialogCreator errorDialogCreator) {
        instance.errorDialogCreator = errorDialogCreator;
    }
}
