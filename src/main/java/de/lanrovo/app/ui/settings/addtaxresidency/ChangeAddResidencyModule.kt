/*
 * Dagger module for the settings flow. It builds a ChangeSubmitTaxResidencyUseCase from the tax
 * residencies repository and passes it, together with the click and error tracking use cases, into
 * an AddTaxResidencyViewModel. That ViewModel is contributed to a ViewModel map under its own
 * class key, for a factory that reads that map to create it.
 */
package de.lanrovo.app.ui.settings.addtaxresidency

import androidx.lifecycle.ViewModel
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.presentation.viewmodels.addtaxresidencies.AddTaxResidencyViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

/**
 * Binds dependencies which are required for [ChangeAddTaxResidencyFragment]
 */
@Module
class ChangeAddResidencyModule {

    /**
     * There is no scope annotation, so Dagger calls this provider again for every request and
     * returns a new use case each time.
     */
    @Provides
    fun bindSubmitUseCase(
        taxResidenciesRepository: TaxResidenciesRepository,
    ): ChangeSubmitTaxResidencyUseCase {
        return ChangeSubmitTaxResidencyUseCase(taxResidenciesRepository)
    }

    /**
     * The ViewModel's submit step is the SubmitTaxResidencyUseCase passed in here, which is the
     * repository-backed change variant from this module.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AddTaxResidencyViewModel::class)
    fun bindChangeAddTaxResidencyViewModel(
        trackClickEventUseCase: TrackClickEventUseCase,
        trackErrorEventUseCase: TrackErrorEventUseCase,
        changeSubmitTaxResidencyUseCase: ChangeSubmitTaxResidencyUseCase,
    ): ViewModel {
        return AddTaxResidencyViewModel(
            trackClickEventUseCase,
            trackErrorEventUseCase,
            changeSubmitTaxResidencyUseCase
        )
    }

}
