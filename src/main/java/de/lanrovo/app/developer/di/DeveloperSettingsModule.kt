/*
 * Dagger module that binds the developer-tooling interfaces for this build. Pin pad bypassing,
 * account choosing, automatic OTP retrieval and registration teleporting each resolve to a no-op
 * class. The feature flag provider is built from the set of FeatureFlag bindings gathered in the
 * graph. None of the methods is scoped, so each injection gets a new instance.
 */
package de.lanrovo.app.developer.di

import de.lanrovo.app.core.developer.AccountChooser
import de.lanrovo.app.core.developer.AutomaticOtpRetriever
import de.lanrovo.app.core.developer.NoOpAccountChooser
import de.lanrovo.app.core.developer.NoOpAutomaticOtpRetriever
import de.lanrovo.app.core.developer.NoOpRegistrationTeleporter
import de.lanrovo.app.core.developer.ProductionFeatureFlagProvider
import de.lanrovo.app.core.developer.RegistrationTeleporter
import de.lanrovo.app.core.navigation.NoOpPinPadBypasser
import de.lanrovo.app.core.navigation.PinPadBypasser
import de.lanrovo.common.feature.flag.FeatureFlag
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import dagger.Provides
import dagger.Module

@Module
class DeveloperSettingsModule {
    @Provides
    fun providePinPadBypasser(): PinPadBypasser {
        return NoOpPinPadBypasser()
    }

    @Provides
    fun provideAccountChooser(): AccountChooser {
        return NoOpAccountChooser()
    }

    @Provides
    fun provideAutomaticOtpRetriever(): AutomaticOtpRetriever {
        return NoOpAutomaticOtpRetriever()
    }

    @Provides
    fun provideFeatureFlagProvider(features: Set<@JvmSuppressWildcards FeatureFlag>): FeatureFlagProvider {
        return ProductionFeatureFlagProvider(features)
    }

    @Provides
    fun provideRegistrationTeleporter(): RegistrationTeleporter {
        return NoOpRegistrationTeleporter()
    }
}
