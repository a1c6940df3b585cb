/*
 * Registers IssuingCountryViewModel in Dagger's multibound map of ViewModel classes, so a factory
 * reading that map can build it by class key.
 */
package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di

import androidx.lifecycle.ViewModel

import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class IssuingCountryFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(IssuingCountryViewModel::class)
    fun bindViewModel(viewModel: IssuingCountryViewModel): ViewModel = viewModel
}
