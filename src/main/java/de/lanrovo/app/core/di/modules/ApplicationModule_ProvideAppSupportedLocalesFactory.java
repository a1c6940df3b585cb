/*
 * Supplies the String[] of supported locales from ApplicationModule, with no dependencies and no
 * caching, so each get calls the module again.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppSupportedLocalesFactory implements Factory<String[]> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAppSupportedLocalesFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public String[] get() {
        return provideAppSupportedLocales(module);
    }

    public static ApplicationModule_ProvideAppSupportedLocalesFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAppSupportedLocalesFactory(module);
    }

    public static String[] provideAppSupportedLocales(ApplicationModule instance) {
        // Only the array reference is null-checked, so null elements pass; the array is handed on
        // exactly as returned, without a copy here.
        return Preconditions.checkNotNullFromProvides(instance.provideAppSupportedLocales());
    }
}
