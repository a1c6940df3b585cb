/*
 * Dagger module supplying a fresh country overview controller and registering the tax residencies
 * view model into a class-keyed map.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencies.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController
import de.lanrovo.presentation.viewmodels.taxresidencies.RegistrationTaxResidenciesViewModel
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class RegistrationTaxResidenciesFragmentModule {

    @Provides
    fun provideCountryOverviewController(): CountryOverviewController = CountryOverviewController()

    /**
     * The view model key lets a factory resolve this instance by class from the multibound map.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationTaxResidenciesViewModel::class)
    fun bindViewModel(viewModel: RegistrationTaxResidenciesViewModel): ViewModel = viewModel

}
