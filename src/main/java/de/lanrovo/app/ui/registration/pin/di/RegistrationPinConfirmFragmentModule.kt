/*
 * Registers the PIN-confirmation screen's dependencies with Dagger: an unscoped provider builds a
 * new BiometricAuthenticator for each injection.
 */
package de.lanrovo.app.ui.registration.pin.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.RegistrationPinConfirmViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationPinConfirmFragmentModule {

    @Provides
    fun providesBiometricAuthenticator(
    ): BiometricAuthenticator {
        return BiometricAuthenticator()
    }

    /**
     * Returns the injected view model unchanged; the map entry lets lookups by
     * RegistrationPinConfirmViewModel's class find it.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationPinConfirmViewModel::class)
    fun providesViewModel(viewModel: RegistrationPinConfirmViewModel): ViewModel {
        return viewModel
    }
}
