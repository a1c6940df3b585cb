package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.coreandroid.base.ConnectionLostStrategy;
import de.lanrovo.mobileserver.MobileServerClient;

public final class ApplicationModule_ProvideConnectionLostStrategyFactory implements Factory<ConnectionLostStrategy> {
    /**
     * Both dependencies pass straight through; a null strategy from the module fails here with
     * NullPointerException.
     */
    public static ConnectionLostStrategy provideConnectionLostStrategy(ApplicationModule instance, MobileServerClient mobileServerClient, SchedulerProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionLostStrategy(mobileServerClient, schedulerProvider));
    }
}
