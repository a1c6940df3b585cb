/*
 * Supplies the app version code from ApplicationModule as an Integer binding with no dependencies.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideAppVersionCodeFactory implements Factory<Integer> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideAppVersionCodeFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideAppVersionCode(module);
    }

    public static ApplicationModule_ProvideAppVersionCodeFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideAppVersionCodeFactory(module);
    }

    /**
     * The value is a primitive int, so no null check is needed; get autoboxes it into the Integer
     * that the factory type requires.
     */
    public static int provideAppVersionCode(ApplicationModule instance) {
        return instance.provideAppVersionCode();
    }
}
