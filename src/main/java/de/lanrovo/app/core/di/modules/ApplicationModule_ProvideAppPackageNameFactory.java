/*
 * Supplies the app package name String from ApplicationModule and needs no other binding; both get
 * and the static provideAppPackageName end in the module call.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppPackageNameFactory implements Factory<String> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAppPackageNameFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideAppPackageName(module);
    }

    public static ApplicationModule_ProvideAppPackageNameFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAppPackageNameFactory(module);
    }

    public static String provideAppPackageName(ApplicationModule instance) {
        // A null from the module is turned into a NullPointerException instead of being passed on.
        return Preconditions.checkNotNullFromProvides(instance.provideAppPackageName());
    }
}
