package de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.currentphonenumber.CurrentPhoneNumberViewModel

class CurrentPhoneNumberModule {

    /**
     * Returns the same instance typed as ViewModel so it can be bound for the factory.
     */
    fun bindViewModel(viewModel: CurrentPhoneNumberViewModel): ViewModel = viewModel
}
