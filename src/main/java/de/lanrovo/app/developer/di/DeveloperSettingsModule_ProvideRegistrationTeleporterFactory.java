package de.lanrovo.app.developer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.developer.RegistrationTeleporter;

public final class DeveloperSettingsModule_ProvideRegistrationTeleporterFactory implements Factory<RegistrationTeleporter> {
    /**
     * Throws if the module returns null, so a null is never injected.
     */
    public static RegistrationTeleporter provideRegistrationTeleporter(DeveloperSettingsModule instance) {
        RegistrationTeleporter result = instance.provideRegistrationTeleporter();
        Preconditions.checkNotNullFromProvides(result);
        return (RegistrationTeleporter) result;
    }
}
