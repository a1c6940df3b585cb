/*
 * Contributes CitizenshipCountrySearchViewModel to Dagger's multibound ViewModel map under its own
 * class key; the outer module is empty and the nested module holds the binding.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.simplesearch.CitizenshipCountrySearchViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationCitizenshipCountrySearchActivityFragmentModule {

    @Module
    class RegistrationCitizenshipCountrySearchFragmentModule {

        /**
         * IntoMap with ViewModelKey adds this entry to the map instead of binding ViewModel
         * directly.
         */
        @Provides
        @IntoMap
        @ViewModelKey(CitizenshipCountrySearchViewModel::class)
        fun bindCitizenshipCountrySearchViewModel(viewModel: CitizenshipCountrySearchViewModel): ViewModel = viewModel
    }
}
