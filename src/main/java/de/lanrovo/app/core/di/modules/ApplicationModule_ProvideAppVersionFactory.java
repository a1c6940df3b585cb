/*
 * Supplies the app version String straight from ApplicationModule; it has no dependencies and
 * reruns the module method on every get.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppVersionFactory implements Factory<String> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAppVersionFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideAppVersion(module);
    }

    public static ApplicationModule_ProvideAppVersionFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAppVersionFactory(module);
    }

    public static String provideAppVersion(ApplicationModule instance) {
        // Turns a null version from the module into a NullPointerException rather than injecting
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideAppVersion());
    }
}
