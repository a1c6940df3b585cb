package de.lanrovo.app.ui.registration.phonenumber

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.RegistrationPhoneNumberViewModel

class RegistrationPhoneNumberModule {

    /**
     * Returns the same instance, typed as the base ViewModel.
     */
    fun provideRegistrationPhoneNumberViewModel(viewModel: RegistrationPhoneNumberViewModel): ViewModel = viewModel
}
