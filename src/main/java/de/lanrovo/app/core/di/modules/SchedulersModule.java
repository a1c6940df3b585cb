/*
 * Binds SchedulerProvider to AppSchedulerProvider in the Dagger graph; the unscoped method creates
 * a new instance on every call.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Module;
import dagger.Provides;
import de.lanrovo.app.core.rx.AppSchedulerProvider;
import de.lanrovo.common.tooling.rx.SchedulerProvider;

@Module
public final class SchedulersModule {
    @Provides
    public final SchedulerProvider provideSchedulers() {
        return new AppSchedulerProvider();
    }

}
