package de.lanrovo.app.core.di;

import dagger.Module;
import dagger.Provides;
import de.lanrovo.app.ui.registration.di.RegistrationModule_Companion_ProvideRegistrationNavigatorFactory;
import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

/**
 * RegistrationModule's provider lives on its Kotlin companion, which Dagger reaches from Java only through the
 * factory generated for it: this module hands that binding to the graph.
 */
@Module
public final class RegistrationNavigatorModule {
    private RegistrationNavigatorModule() {
    }

    @Provides
    static RegistrationNavigator provideRegistrationNavigator() {
        return RegistrationModule_Companion_ProvideRegistrationNavigatorFactory.provideRegistrationNavigator();
    }
}
