package de.lanrovo.app.ui.registration.di;

import de.lanrovo.app.ui.registration.RegistrationNavigatorImpl;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

public interface RegistrationModule {

    Companion Companion_2 = Companion.INSTANCE;

    final class Companion {
        private Companion() {
        }

        static final Companion INSTANCE = new Companion();

        /**
         * Returns a new RegistrationNavigatorImpl on every call; nothing here caches it.
         */
        public final RegistrationNavigator provideRegistrationNavigator() {
            return new RegistrationNavigatorImpl();
        }
    }
}
