package de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.simplesearch.BirthplaceCountrySearchViewModel
import dagger.Module

@Module
class RegistrationBirthplaceCountrySearchActivityFragmentModule {
    class RegistrationBirthplaceCountrySearchFragmentModule {
        /**
         * Hands back the same instance, typed as ViewModel for binding.
         */
        fun bindBirthplaceCountrySearchViewModel(
            viewModel: BirthplaceCountrySearchViewModel
        ): ViewModel = viewModel
    }
}
