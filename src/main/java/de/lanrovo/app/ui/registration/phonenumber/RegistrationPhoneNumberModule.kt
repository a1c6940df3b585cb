/*
 * Binds RegistrationPhoneNumberViewModel into a Dagger map of ViewModels keyed by its class, so a
 * map-driven factory can build it.
 */
package de.lanrovo.app.ui.registration.phonenumber

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.RegistrationPhoneNumberViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationPhoneNumberModule {

    /**
     * The method only returns its argument, so the view model must be constructor-injectable.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationPhoneNumberViewModel::class)
    fun provideRegistrationPhoneNumberViewModel(viewModel: RegistrationPhoneNumberViewModel): ViewModel = viewModel
}
