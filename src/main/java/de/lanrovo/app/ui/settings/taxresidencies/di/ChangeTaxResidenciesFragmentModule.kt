/*
 * Dagger module for the change-tax-residencies screen: it supplies a new CountryOverviewController
 * on each injection, because the provider has no scope, and adds ChangeTaxResidenciesViewModel to
 * a ViewModel map keyed by its class.
 */
package de.lanrovo.app.ui.settings.taxresidencies.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController
import de.lanrovo.presentation.viewmodels.taxresidencies.ChangeTaxResidenciesViewModel
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class ChangeTaxResidenciesFragmentModule {

    @Provides
    fun provideCountryOverviewController(): CountryOverviewController {
        return CountryOverviewController()
    }

    @Provides
    @IntoMap
    @ViewModelKey(ChangeTaxResidenciesViewModel::class)
    fun bindViewModel(viewModel: ChangeTaxResidenciesViewModel): ViewModel {
        return viewModel
    }
}
