package de.lanrovo.app.ui.registration.phonenumber

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.RegistrationPhoneNumberViewModel
import dagger.Provides
import dagger.Module

@Module
class RegistrationPhoneNumberModule {

    /**
     * Returns the same instance, typed as the base ViewModel.
     */
    @Provides
    fun provideRegistrationPhoneNumberViewModel(viewModel: RegistrationPhoneNumberViewModel): ViewModel = viewModel
}
