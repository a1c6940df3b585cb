package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer;
import de.lanrovo.coreandroid.base.ConnectionLostStrategy;

public final class ApplicationModule_ProvideConnectionLostDisplayerFactory implements Factory<ConnectionLostDisplayer> {
    /**
     * Static entry taking ready dependencies; throws NullPointerException if the module returns no
     * displayer.
     */
    public static ConnectionLostDisplayer provideConnectionLostDisplayer(ApplicationModule instance, ConnectionLostStrategy connectionLostStrategy, FeatureFlagProvider featureFlagProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideConnectionLostDisplayer(connectionLostStrategy, featureFlagProvider));
    }
}
