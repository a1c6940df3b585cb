/*
 * Writes the two injected fields of RegistrationKycCheckFragment, its ViewModelProvider.Factory
 * and its RegistrationNavigator, by direct assignment from this class. Each InjectedFieldSignature
 * names the fully qualified field its method sets. Because the assignments happen from another
 * class in the same package, those fields cannot be private.
 */
package de.lanrovo.kyc.webid.check;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

public final class RegistrationKycCheckFragment_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.kyc.webid.check.RegistrationKycCheckFragment.viewModelFactory")
    public static void injectViewModelFactory(RegistrationKycCheckFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        // Plain overwrite with no null check, so whatever value is passed replaces any earlier
        // one.
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("de.lanrovo.kyc.webid.check.RegistrationKycCheckFragment.registrationNavigator")
    public static void injectRegistrationNavigator(RegistrationKycCheckFragment instance,
                                                   RegistrationNavigator registrationNavigator) {
        instance.registrationNavigator = registrationNavigator;
    }
}
