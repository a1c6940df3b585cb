/*
 * Declares Dagger modules; the nested one puts PhoneNumberSearchViewModel into a map of ViewModels
 * keyed by its class.
 */
package de.lanrovo.app.ui.shared.phonenumberprefixsearch.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.presentation.viewmodels.simplesearch.PhoneNumberSearchViewModel

@Module
class PhoneNumberPrefixSearchActivityFragmentModule {

    @Module
    class PhoneNumberPrefixSearchFragmentModule {

        /**
         * Dagger supplies the parameter; returning it unchanged only widens its type to ViewModel
         * for the map entry.
         */
        @Provides
        @IntoMap
        @ViewModelKey(PhoneNumberSearchViewModel::class)
        fun bindPhoneNumberSearchViewModel(viewModel: PhoneNumberSearchViewModel): ViewModel = viewModel
    }
}
