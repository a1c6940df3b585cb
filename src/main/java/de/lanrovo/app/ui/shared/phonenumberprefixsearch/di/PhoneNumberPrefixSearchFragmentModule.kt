package de.lanrovo.app.ui.shared.phonenumberprefixsearch.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.simplesearch.PhoneNumberSearchViewModel

class PhoneNumberPrefixSearchActivityFragmentModule {

    class PhoneNumberPrefixSearchFragmentModule {

        /**
         * Returns the given view model unchanged, typed as ViewModel.
         */
        fun bindPhoneNumberSearchViewModel(viewModel: PhoneNumberSearchViewModel): ViewModel = viewModel
    }
}
