/*
 * Dagger factory that obtains an AccountChooser from DeveloperSettingsModule. get() asks the held
 * module on every call, so whether callers share one instance depends on the module method. The
 * static provideAccountChooser does the same work without a factory object.
 */
package de.lanrovo.app.developer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.developer.AccountChooser;

public final class DeveloperSettingsModule_ProvideAccountChooserFactory implements Factory<AccountChooser> {
    private final DeveloperSettingsModule module;

    public DeveloperSettingsModule_ProvideAccountChooserFactory(DeveloperSettingsModule module) {
        this.module = module;
    }

    @Override
    public AccountChooser get() {
        return provideAccountChooser(module);
    }

    public static DeveloperSettingsModule_ProvideAccountChooserFactory create(DeveloperSettingsModule module) {
        return new DeveloperSettingsModule_ProvideAccountChooserFactory(module);
    }

    public static AccountChooser provideAccountChooser(DeveloperSettingsModule instance) {
        AccountChooser result = instance.provideAccountChooser();
        // If the module returns null, this throws NullPointerException instead of letting null
        // enter the graph.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
