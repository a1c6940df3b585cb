package de.lanrovo.app.ui.registration.birthplace.birthplace.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.registration.birthplace.birthplace.controller.BirthplaceController
import de.lanrovo.presentation.viewmodels.registration.birthplace.RegistrationBirthplaceViewModel

class RegistrationBirthplaceModule {

    /**
     * Each call returns a new controller instance.
     */
    fun provideBirthplaceController(): BirthplaceController = BirthplaceController()

    /**
     * Exposes the birthplace view model under the plain ViewModel type.
     */
    fun bindViewModel(viewModel: RegistrationBirthplaceViewModel): ViewModel = viewModel
}
