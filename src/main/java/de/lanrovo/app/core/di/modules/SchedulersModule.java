package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.core.rx.AppSchedulerProvider;
import de.lanrovo.common.tooling.rx.SchedulerProvider;

public final class SchedulersModule {
    /**
     * Returns a new AppSchedulerProvider on every call. This method keeps no shared instance.
     */
    public final SchedulerProvider provideSchedulers() {
        return new AppSchedulerProvider();
    }

}
