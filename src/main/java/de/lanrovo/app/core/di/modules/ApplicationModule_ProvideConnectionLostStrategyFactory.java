/*
 * Builds the ConnectionLostStrategy that ApplicationModule makes from a MobileServerClient and a
 * SchedulerProvider. Each get resolves both providers anew and calls the module. The factory keeps
 * no instance, so any reuse depends on how the graph wraps it.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.coreandroid.base.ConnectionLostStrategy;
import de.lanrovo.mobileserver.MobileServerClient;

public final class ApplicationModule_ProvideConnectionLostStrategyFactory implements Factory<ConnectionLostStrategy> {
    private final ApplicationModule module;
    private final Provider<MobileServerClient> mobileServerClientProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;

    public ApplicationModule_ProvideConnectionLostStrategyFactory(ApplicationModule module, Provider<MobileServerClient> mobileServerClientProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        this.module = module;
        this.mobileServerClientProvider = mobileServerClientProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    @Override
    public ConnectionLostStrategy get() {
        // The client is requested before the scheduler provider; if obtaining the client throws,
        // the scheduler provider is never asked.
        return provideConnectionLostStrategy(module, mobileServerClientProvider.get(), schedulerProviderProvider.get());
    }

    public static ApplicationModule_ProvideConnectionLostStrategyFactory create(ApplicationModule module, Provider<MobileServerClient> mobileServerClientProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
        return new ApplicationModule_ProvideConnectionLostStrategyFactory(module, mobileServerClientProvider, schedulerProviderProvider);
    }

    public static ConnectionLostStrategy provideConnectionLostStrategy(ApplicationModule instance, MobileServerClient mobileServerClient, SchedulerProvider schedulerProvider) {
        // A null strategy from the module becomes a NullPointerException here, so no null strategy
        // leaves this path.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionLostStrategy(mobileServerClient, schedulerProvider));
    }
}
