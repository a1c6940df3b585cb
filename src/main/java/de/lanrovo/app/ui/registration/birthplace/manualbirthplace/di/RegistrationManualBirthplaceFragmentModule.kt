package de.lanrovo.app.ui.registration.birthplace.manualbirthplace.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.registration.manualbirthplace.RegistrationManualBirthplaceViewModel

class RegistrationManualBirthplaceFragmentModule {

    /**
     * Returns the same instance, only widened to ViewModel.
     */
    fun bindViewModel(viewModel: RegistrationManualBirthplaceViewModel): ViewModel = viewModel
}
