/*
 * Builds the ConnectionLostDisplayer from a ConnectionLostStrategy and a FeatureFlagProvider, both
 * taken from providers at get time and passed to ApplicationModule.provideConnectionLostDisplayer.
 * The strategy is resolved through its own binding, which in ApplicationModule needs a
 * MobileServerClient and a SchedulerProvider, so asking for a displayer can pull those in as well.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer;
import de.lanrovo.coreandroid.base.ConnectionLostStrategy;

public final class ApplicationModule_ProvideConnectionLostDisplayerFactory implements Factory<ConnectionLostDisplayer> {
    private final ApplicationModule module;
    private final Provider<ConnectionLostStrategy> connectionLostStrategyProvider;
    private final Provider<FeatureFlagProvider> featureFlagProviderProvider;

    public ApplicationModule_ProvideConnectionLostDisplayerFactory(ApplicationModule module, Provider<ConnectionLostStrategy> connectionLostStrategyProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider) {
        this.module = module;
        this.connectionLostStrategyProvider = connectionLostStrategyProvider;
        this.featureFlagProviderProvider = featureFlagProviderProvider;
    }

    @Override
    public ConnectionLostDisplayer get() {
        // The strategy is obtained before the feature flags because arguments are evaluated left
        // to right; if creating the strategy fails, the flags are never requested.
        return provideConnectionLostDisplayer(module, connectionLostStrategyProvider.get(), featureFlagProviderProvider.get());
    }

    public static ApplicationModule_ProvideConnectionLostDisplayerFactory create(ApplicationModule module, Provider<ConnectionLostStrategy> connectionLostStrategyProvider, Provider<FeatureFlagProvider> featureFlagProviderProvider) {
        return new ApplicationModule_ProvideConnectionLostDisplayerFactory(module, connectionLostStrategyProvider, featureFlagProviderProvider);
    }

    public static ConnectionLostDisplayer provideConnectionLostDisplayer(ApplicationModule instance, ConnectionLostStrategy connectionLostStrategy, FeatureFlagProvider featureFlagProvider) {
        // Both arguments reach the module unchecked; only the returned displayer is checked for
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionLostDisplayer(connectionLostStrategy, featureFlagProvider));
    }
}
