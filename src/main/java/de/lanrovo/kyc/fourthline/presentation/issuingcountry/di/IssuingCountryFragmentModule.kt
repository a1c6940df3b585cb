package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di

import androidx.lifecycle.ViewModel

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryViewModel

class IssuingCountryFragmentModule {

    /**
     * Returns the same instance, typed as the base ViewModel so it can be bound as one.
     */
    fun bindViewModel(viewModel: IssuingCountryViewModel): ViewModel = viewModel
}
