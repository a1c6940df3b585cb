/*
 * Dagger factory that obtains a RegistrationTeleporter from DeveloperSettingsModule. get() calls
 * the held module each time it runs, so whether instances are shared depends on the module method.
 * create builds the factory for wiring, and the static method skips it.
 */
package de.lanrovo.app.developer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.developer.RegistrationTeleporter;

public final class DeveloperSettingsModule_ProvideRegistrationTeleporterFactory implements Factory<RegistrationTeleporter> {
    private final DeveloperSettingsModule module;

    public DeveloperSettingsModule_ProvideRegistrationTeleporterFactory(DeveloperSettingsModule module) {
        this.module = module;
    }

    @Override
    public RegistrationTeleporter get() {
        return provideRegistrationTeleporter(module);
    }

    public static DeveloperSettingsModule_ProvideRegistrationTeleporterFactory create(DeveloperSettingsModule module) {
        return new DeveloperSettingsModule_ProvideRegistrationTeleporterFactory(module);
    }

    public static RegistrationTeleporter provideRegistrationTeleporter(DeveloperSettingsModule instance) {
        RegistrationTeleporter result = instance.provideRegistrationTeleporter();
        // A null result from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
