package de.lanrovo.app.ui.registration.intro.countries.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.simplesearch.RegistrationCountrySearchViewModel
import dagger.Module

@Module
class RegistrationCountrySearchActivityFragmentModule {

    class RegistrationCountrySearchFragmentModule {
        /**
         * Returns the same instance typed as ViewModel so it can be bound where a ViewModel is
         * expected.
         */
        fun bindRegistrationCountrySearchViewModel(
            viewModel: RegistrationCountrySearchViewModel
        ): ViewModel = viewModel
    }
}
