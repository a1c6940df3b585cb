/*
 * Dagger module for the citizenship selection screen. It creates a new CountryOverviewController
 * on each request, since the provider is unscoped, and puts
 * RegistrationCitizenshipSelectionViewModel into a ViewModel map keyed by its class.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipselection.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController
import de.lanrovo.presentation.viewmodels.citizenshipselection.RegistrationCitizenshipSelectionViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

/**
 * Provides the controller and view model for the citizenship selection screen.
 */
@Module
class RegistrationCitizenshipSelectionFragmentModule {

    @Provides
    fun provideCountryOverviewController() = CountryOverviewController()

    /**
     * Dagger must be able to build the view model itself; this method only widens its type to
     * ViewModel so it fits the map entry.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationCitizenshipSelectionViewModel::class)
    fun bindViewModel(viewModel: RegistrationCitizenshipSelectionViewModel): ViewModel {
        return viewModel
    }
}
