package de.lanrovo.app.ui.registration.birthdate.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.registration.birthdate.RegistrationBirthdateViewModel

/**
 * Returns the given instance unchanged, typed as ViewModel.
 */
class RegistrationBirthdateModule {

    fun bindViewModel(viewModel: RegistrationBirthdateViewModel): ViewModel = viewModel
}
