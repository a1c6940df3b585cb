/*
 * Dagger factory that obtains a PinPadBypasser from DeveloperSettingsModule. get() delegates to
 * the held module on every call, so any reuse of instances is decided by the module. The static
 * providePinPadBypasser runs the same path without a factory object.
 */
package de.lanrovo.app.developer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.navigation.PinPadBypasser;

public final class DeveloperSettingsModule_ProvidePinPadBypasserFactory implements Factory<PinPadBypasser> {
    private final DeveloperSettingsModule module;

    public DeveloperSettingsModule_ProvidePinPadBypasserFactory(DeveloperSettingsModule module) {
        this.module = module;
    }

    @Override
    public PinPadBypasser get() {
        return providePinPadBypasser(module);
    }

    public static DeveloperSettingsModule_ProvidePinPadBypasserFactory create(DeveloperSettingsModule module) {
        return new DeveloperSettingsModule_ProvidePinPadBypasserFactory(module);
    }

    public static PinPadBypasser providePinPadBypasser(DeveloperSettingsModule instance) {
        PinPadBypasser result = instance.providePinPadBypasser();
        // If the module returns null, this throws NullPointerException rather than passing null
        // on.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
