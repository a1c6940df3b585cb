/*
 * Dagger module for the registration area that includes the activity-binding modules for the
 * registration activity, its search screens and its success screen. It also supplies a
 * RegistrationNavigator through a Companion singleton.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Module;
import de.lanrovo.app.ui.registration.RegistrationNavigatorImpl;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

@Module(includes = {
    RegistrationModule_BindPhoneNumberPrefixSearchActivity.class,
    RegistrationModule_BindRegistrationActivity.class,
    RegistrationModule_BindRegistrationBirthplaceCountrySearchActivity.class,
    RegistrationModule_BindRegistrationCitizenshipCountrySearchActivity.class,
    RegistrationModule_BindRegistrationCountrySearchActivity.class,
    RegistrationModule_BindRegistrationSuccessActivity.class,
    RegistrationModule_BindTaxRegistrationCountrySearchActivity.class
})
public interface RegistrationModule {

    // Interface field, so it is implicitly static and final and always points at the one Companion
    // instance.
    Companion Companion = RegistrationModule.Companion.INSTANCE;

    final class Companion {
        private Companion() {
        }

        static final Companion INSTANCE = new Companion();

        public final RegistrationNavigator provideRegistrationNavigator() {
            // A new navigator is built on every call; nothing here caches it.
            return new RegistrationNavigatorImpl();
        }
    }
}
