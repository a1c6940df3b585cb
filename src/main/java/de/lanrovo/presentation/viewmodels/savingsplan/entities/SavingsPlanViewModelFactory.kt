/*
 * Creates SavingsPlanViewModel instances for a ViewModelProvider, wiring each with the injected
 * instrument-name use case, the scheduler provider and a new SavingsPlanMapper built on the
 * injected clock.
 */
package de.lanrovo.presentation.viewmodels.savingsplan.entities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase

import java.time.Clock

import javax.inject.Inject

class SavingsPlanViewModelFactory @Inject constructor(
    private val getInstrumentNameUseCase: GetInstrumentNameUseCase,
    private val clock: Clock,
    private val schedulerProvider: SchedulerProvider,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts requests for SavingsPlanViewModel or any of its supertypes; every other class
        // throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(SavingsPlanViewModel::class.java)) {
            savingsPlanViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Each call builds a separate mapper, so view models share no mapper state.
     */
    private fun savingsPlanViewModel() = SavingsPlanViewModel(
        getInstrumentNameUseCase = getInstrumentNameUseCase,
        mapper = SavingsPlanMapper(clock),
        schedulerProvider = schedulerProvider,
    )
}
