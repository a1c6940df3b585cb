/*
 * Dagger module that supplies the lock screen's dependencies: a LockScreenViewModel added to a map
 * keyed by its class, a BiometricAuthenticator, and a named Boolean read from the activity's
 * launch intent. The Boolean becomes the view model's first constructor argument, so the
 * LockScreenActivity must be available in whatever graph installs this module.
 */
package de.lanrovo.app.ui.lockscreen

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.coreandroid.biometrics.ShouldPromptForBiometricsUseCase
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.domain.interactor.user.LoginUseCase
import de.lanrovo.domain.repository.auth.DeviceResetRepository
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.presentation.viewmodels.lockscreen.LockScreenViewModel

import javax.inject.Named

@Module
class LockScreenActivityModule {

    /**
     * Registered under the LockScreenViewModel class key so a map-based factory can look it up,
     * and typed as the ViewModel base class because that is what the map entries hold.
     */
    @Provides
    @IntoMap
    @ViewModelKey(LockScreenViewModel::class)
    fun providesViewModel(
        @Named("isUnlockOnly") isUnlockOnly: Boolean,
        loginUseCase: LoginUseCase,
        logoutUseCase: LogoutUseCase,
        pinResetRepository: PinResetRepository,
        deviceResetRepository: DeviceResetRepository,
        trackErrorEventUseCase: TrackErrorEventUseCase,
        shouldPromptForBiometricsUseCase: ShouldPromptForBiometricsUseCase
    ): ViewModel {
        return LockScreenViewModel(
            isUnlockOnly,
            loginUseCase,
            logoutUseCase,
            pinResetRepository,
            deviceResetRepository,
            trackErrorEventUseCase,
            shouldPromptForBiometricsUseCase
        )
    }

    /**
     * Unscoped, so Dagger creates a new authenticator for each injection.
     */
    @Provides
    fun providesBiometricAuthenticator() = BiometricAuthenticator()

    /**
     * Uses the same qualifier name as the view model parameter, so Dagger can tell this Boolean
     * apart from any other Boolean binding.
     */
    @Provides
    @Named("isUnlockOnly")
    fun providesUnlockOnlyParameter(lockScreenActivity: LockScreenActivity): Boolean =
        LockScreenActivity.getIsUnlockOnly(lockScreenActivity.intent)
}
