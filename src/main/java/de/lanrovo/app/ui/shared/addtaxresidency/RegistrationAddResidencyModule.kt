/*
 * Wires the add-tax-residency screen for registration. AddTaxResidencyUseCase is wrapped in a
 * RegistrationSubmitTaxResidencyUseCase, which Dagger then passes, together with the two tracking
 * use cases, into a new AddTaxResidencyViewModel. That view model is stored in the ViewModel map
 * under its class key.
 */
package de.lanrovo.app.ui.shared.addtaxresidency

import androidx.lifecycle.ViewModel
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.domain.interactor.registration.taxresedencies.AddTaxResidencyUseCase
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModel
import de.lanrovo.presentation.viewmodels.addtaxresidencies.RegistrationSubmitTaxResidencyUseCase
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationAddResidencyModule {
    @Provides
    fun bindSubmitUseCase(
        addTaxResidencyUseCase: AddTaxResidencyUseCase
    ): RegistrationSubmitTaxResidencyUseCase = RegistrationSubmitTaxResidencyUseCase(
        useCase = addTaxResidencyUseCase
    )

    /**
     * Because the view model is built here instead of being bound, this method fixes its submit
     * use case to the registration variant provided above.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AddTaxResidencyViewModel::class)
    fun bindRegistrationAddTaxResidencyViewModel(
        trackClickEventUseCase: TrackClickEventUseCase,
        trackErrorEventUseCase: TrackErrorEventUseCase,
        registrationSubmitTaxResidencyUseCase: RegistrationSubmitTaxResidencyUseCase
    ): ViewModel = AddTaxResidencyViewModel(
        trackClickEventUseCase = trackClickEventUseCase,
        trackErrorEventUseCase = trackErrorEventUseCase,
        submitTaxResidencyUseCase = registrationSubmitTaxResidencyUseCase
    )
}
