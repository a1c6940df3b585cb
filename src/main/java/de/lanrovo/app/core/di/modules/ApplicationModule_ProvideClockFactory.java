/*
 * Supplies a java.time.Clock from ApplicationModule, with no dependencies and no caching of its
 * own.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.time.Clock;

public final class ApplicationModule_ProvideClockFactory implements Factory<Clock> {
    private final ApplicationModule module;

    public ApplicationModule_ProvideClockFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Clock get() {
        return provideClock(module);
    }

    public static ApplicationModule_ProvideClockFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideClockFactory(module);
    }

    public static Clock provideClock(ApplicationModule instance) {
        // Whatever Clock the module returns is passed on after a null check, so a null becomes a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideClock());
    }
}
