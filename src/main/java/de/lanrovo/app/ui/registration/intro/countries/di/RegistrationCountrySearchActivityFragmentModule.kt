/*
 * Dagger module whose nested module puts RegistrationCountrySearchViewModel into the multibound
 * ViewModel map, keyed by its class. The outer module declares no bindings of its own.
 */
package de.lanrovo.app.ui.registration.intro.countries.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.simplesearch.RegistrationCountrySearchViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationCountrySearchActivityFragmentModule {

    @Module
    class RegistrationCountrySearchFragmentModule {
        /**
         * The injected instance is returned unchanged, so its constructor bindings decide how it
         * is built.
         */
        @Provides
        @IntoMap
        @ViewModelKey(RegistrationCountrySearchViewModel::class)
        fun bindRegistrationCountrySearchViewModel(
            viewModel: RegistrationCountrySearchViewModel
        ): ViewModel = viewModel
    }
}
