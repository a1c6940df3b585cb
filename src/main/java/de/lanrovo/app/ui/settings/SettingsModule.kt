/*
 * A Dagger module for settings that creates a new, unscoped BiometricAuthenticator for each
 * injection. It also registers the injected SettingsViewModel in the ViewModel multibinding map,
 * keyed by its class.
 */
package de.lanrovo.app.ui.settings

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.presentation.viewmodels.settings.SettingsViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class SettingsModule {

    @Provides
    fun providesBiometricAuthenticator(): BiometricAuthenticator = BiometricAuthenticator()

    /**
     * Provide the SettingsViewModel as a ViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    fun providesViewModel(viewModel: SettingsViewModel): ViewModel {
        // Returns the injected instance unchanged. This binding only puts the view model into the
        // map.
        return viewModel
    }
}
