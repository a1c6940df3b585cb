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

/**
 * Each provider returns a no-op or production implementation, so developer shortcuts stay off with
 * this module.
 */
class DeveloperSettingsModule {
    fun providePinPadBypasser(): PinPadBypasser {
        return NoOpPinPadBypasser()
    }

    fun provideAccountChooser(): AccountChooser {
        return NoOpAccountChooser()
    }

    fun provideAutomaticOtpRetriever(): AutomaticOtpRetriever {
        return NoOpAutomaticOtpRetriever()
    }

    fun provideFeatureFlagProvider(features: Set<@JvmSuppressWildcards FeatureFlag>): FeatureFlagProvider {
        return ProductionFeatureFlagProvider(features)
    }

    fun provideRegistrationTeleporter(): RegistrationTeleporter {
        return NoOpRegistrationTeleporter()
    }
}
