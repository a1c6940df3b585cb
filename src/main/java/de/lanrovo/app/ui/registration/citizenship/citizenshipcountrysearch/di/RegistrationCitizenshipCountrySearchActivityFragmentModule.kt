package de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.simplesearch.CitizenshipCountrySearchViewModel
import dagger.Module

@Module
class RegistrationCitizenshipCountrySearchActivityFragmentModule {

    class RegistrationCitizenshipCountrySearchFragmentModule {

        /**
         * Returns the same instance typed as ViewModel, so it can be supplied wherever ViewModel
         * is expected.
         */
        fun bindCitizenshipCountrySearchViewModel(viewModel: CitizenshipCountrySearchViewModel): ViewModel = viewModel
    }
}
