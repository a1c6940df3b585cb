/*
 * Dagger factory that produces a FeatureFlagProvider from DeveloperSettingsModule and a set of
 * FeatureFlag values. Each get() first pulls the set from featuresProvider and then passes it to
 * the module. The set is therefore resolved on every call, not stored when the factory is
 * constructed.
 */
package de.lanrovo.app.developer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlag;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;

import java.util.Set;

import javax.inject.Provider;

public final class DeveloperSettingsModule_ProvideFeatureFlagProviderFactory implements Factory<FeatureFlagProvider> {
    private final DeveloperSettingsModule module;
    /**
     * Supplies the Set of FeatureFlag handed to the module; it is read only when get() runs.
     */
    private final Provider<Set<FeatureFlag>> featuresProvider;

    public DeveloperSettingsModule_ProvideFeatureFlagProviderFactory(DeveloperSettingsModule module, Provider<Set<FeatureFlag>> featuresProvider) {
        this.module = module;
        this.featuresProvider = featuresProvider;
    }

    @Override
    public FeatureFlagProvider get() {
        return provideFeatureFlagProvider(module, featuresProvider.get());
    }

    public static DeveloperSettingsModule_ProvideFeatureFlagProviderFactory create(DeveloperSettingsModule module, Provider<Set<FeatureFlag>> featuresProvider) {
        return new DeveloperSettingsModule_ProvideFeatureFlagProviderFactory(module, featuresProvider);
    }

    public static FeatureFlagProvider provideFeatureFlagProvider(DeveloperSettingsModule instance, Set<FeatureFlag> features) {
        FeatureFlagProvider result = instance.provideFeatureFlagProvider(features);
        // A null provider result throws NullPointerException. An empty feature set is not checked
        // here and reaches the module as is.
        Preconditions.checkNotNullFromProvides(result);
        return result;
    }
}
