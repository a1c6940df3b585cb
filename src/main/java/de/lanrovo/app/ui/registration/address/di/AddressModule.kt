/*
 * Dagger module that supplies the address screen's collaborators in their registration form:
 * navigator, click tracker and translations. The click tracker wraps the injected
 * TrackClickEventUseCase. It also puts the injected AddressViewModel into the multibound ViewModel
 * map under its class key.
 */
package de.lanrovo.app.ui.registration.address.di

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides

import de.lanrovo.app.ui.registration.address.AddressClickTracker
import de.lanrovo.app.ui.registration.address.AddressNavigator
import de.lanrovo.app.ui.registration.address.AddressTranslations
import de.lanrovo.app.ui.registration.address.RegistrationAddressClickTracker
import de.lanrovo.app.ui.registration.address.RegistrationAddressNavigator
import de.lanrovo.app.ui.registration.address.RegistrationAddressTranslations
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.presentation.viewmodels.address.AddressViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class AddressModule {
    /**
     * None of these providers has a scope annotation, so Dagger runs them again and creates a new
     * instance for each injection.
     */
    @Provides
    fun provideNavigator(): AddressNavigator = RegistrationAddressNavigator()

    @Provides
    fun provideTracking(
        trackClickEventUseCase: TrackClickEventUseCase,
    ): AddressClickTracker = RegistrationAddressClickTracker(trackClickEventUseCase)

    @Provides
    fun provideTranslations(): AddressTranslations = RegistrationAddressTranslations()

    /**
     * AddressViewModel is taken from the graph rather than built here, so Dagger must be able to
     * supply it elsewhere.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AddressViewModel::class)
    fun provideViewModel(
        viewModel: AddressViewModel,
    ): ViewModel = viewModel
}
