/*
 * Dagger factory that obtains an AutomaticOtpRetriever from DeveloperSettingsModule. get()
 * delegates to the held module on every call, so any sharing of instances is decided by the module
 * method. The static provideAutomaticOtpRetriever lets callers use the same path without building
 * a factory.
 */
package de.lanrovo.app.developer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.developer.AutomaticOtpRetriever;

public final class DeveloperSettingsModule_ProvideAutomaticOtpRetrieverFactory implements Factory<AutomaticOtpRetriever> {
    private final DeveloperSettingsModule module;

    public DeveloperSettingsModule_ProvideAutomaticOtpRetrieverFactory(DeveloperSettingsModule module) {
        this.module = module;
    }

    @Override
    public AutomaticOtpRetriever get() {
        return provideAutomaticOtpRetriever(module);
    }

    public static DeveloperSettingsModule_ProvideAutomaticOtpRetrieverFactory create(DeveloperSettingsModule module) {
        return new DeveloperSettingsModule_ProvideAutomaticOtpRetrieverFactory(module);
    }

    public static AutomaticOtpRetriever provideAutomaticOtpRetriever(DeveloperSettingsModule instance) {
        AutomaticOtpRetriever result = instance.provideAutomaticOtpRetriever();
        // A null result from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
