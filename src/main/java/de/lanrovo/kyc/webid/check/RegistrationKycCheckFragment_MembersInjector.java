package de.lanrovo.kyc.webid.check;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

/**
 * Assigns the fields directly, so the target fields must stay non-private and be set before the
 * fragment reads them.
 */
public final class RegistrationKycCheckFragment_MembersInjector {
    public static void injectViewModelFactory(RegistrationKycCheckFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRegistrationNavigator(RegistrationKycCheckFragment instance,
                                                   RegistrationNavigator registrationNavigator) {
        instance.registrationNavigator = registrationNavigator;
    }
}
