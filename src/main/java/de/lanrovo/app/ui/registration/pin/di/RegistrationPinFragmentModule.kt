/*
 * Contributes RegistrationEnterPinViewModel to Dagger's ViewModel map under its own class key, so
 * code that looks up the map by that class can obtain the injected instance.
 */
package de.lanrovo.app.ui.registration.pin.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.presentation.viewmodels.pin.enterpin.RegistrationEnterPinViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationPinFragmentModule {

    @IntoMap
    @ViewModelKey(RegistrationEnterPinViewModel::class)
    @Provides
    fun bindViewModel(viewModel: RegistrationEnterPinViewModel): ViewModel {
        return viewModel
    }
}
