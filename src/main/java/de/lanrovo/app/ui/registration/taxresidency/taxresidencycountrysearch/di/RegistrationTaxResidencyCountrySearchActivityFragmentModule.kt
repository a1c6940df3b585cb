/*
 * Registers the tax residency country search view model in Dagger's view model map, keyed by its
 * class through ViewModelKey.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencycountrysearch.di

import androidx.lifecycle.ViewModel

import dagger.Module

import de.lanrovo.presentation.viewmodels.simplesearch.TaxResidenciesCountrySearchViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides

/**
 * Dependency Injection for the Tax Residency Country Search Fragment
 */
@Module
abstract class RegistrationTaxResidencyCountrySearchActivityFragmentModule {
    @Module
    class RegistrationTaxResidencyCountrySearchFragmentModule {
        /**
         * The view model comes in already built by injection and is returned unchanged, typed as
         * ViewModel so it fits the map's value type.
         */
        @Provides
        @IntoMap
        @ViewModelKey(TaxResidenciesCountrySearchViewModel::class)
        fun bindTaxResidenciesCountrySearchViewModel(viewModel: TaxResidenciesCountrySearchViewModel): ViewModel = viewModel
    }
}
