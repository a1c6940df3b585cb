/*
 * Nested Dagger module that puts the birthplace country search view model into the ViewModel map,
 * keyed by its class.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.simplesearch.BirthplaceCountrySearchViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationBirthplaceCountrySearchActivityFragmentModule {
    @Module
    class RegistrationBirthplaceCountrySearchFragmentModule {
        /**
         * Returns the injected instance unchanged, only widened to ViewModel for the map.
         */
        @Provides
        @IntoMap
        @ViewModelKey(BirthplaceCountrySearchViewModel::class)
        fun bindBirthplaceCountrySearchViewModel(
            viewModel: BirthplaceCountrySearchViewModel
        ): ViewModel = viewModel
    }
}
