/*
 * Registers AddressVerificationDocumentDateViewModel in the multibound ViewModel map, building it
 * by hand from the injected use case, Clock and SchedulerProvider. The maximum document age comes
 * from the fragment instance through the fragment's static getMaximumAgeMillis. The graph using
 * this module therefore has to provide that fragment.
 */
package de.lanrovo.app.ui.registration.addressverification.documentdate.di

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides

import de.lanrovo.app.ui.registration.addressverification.documentdate.RegistrationAddressVerificationDocumentDateFragment
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentdate.AddressVerificationDocumentDateViewModel

import java.time.Clock
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationAddressVerificationDocumentDateModule {
    /**
     * The view model is constructed here, not injected, because maximumDocumentAgeMillis is read
     * from the fragment instead of from the graph.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AddressVerificationDocumentDateViewModel::class)
    fun bindViewModel(
        trackClickEventUseCase: TrackClickEventUseCase,
        clock: Clock,
        schedulerProvider: SchedulerProvider,
        fragment: RegistrationAddressVerificationDocumentDateFragment,
    ): ViewModel = AddressVerificationDocumentDateViewModel(
        trackClickEventUseCase = trackClickEventUseCase,
        clock = clock,
        schedulerProvider = schedulerProvider,
        maximumDocumentAgeMillis = RegistrationAddressVerificationDocumentDateFragment.getMaximumAgeMillis(fragment),
    )
}
