package de.lanrovo.app.ui.registration.softflagged.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.registration.softflagged.RegistrationSoftFlaggedViewModel

class RegistrationSoftFlaggedModule {

    /**
     * Returns the same instance, widened to the ViewModel type.
     */
    fun bindViewModel(viewModel: RegistrationSoftFlaggedViewModel): ViewModel = viewModel
}
