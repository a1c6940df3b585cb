package de.lanrovo.presentation.viewmodels.savingsplan.entities

import androidx.lifecycle.ViewModelProvider

import de.lanrovo.common.feature.savingsplan.api.SavingsPlan

/**
 * Allows access to a single instance of the [SavingsPlanViewModel] with a particular [SavingsPlan].
 */
class SavingsPlanViewModelProvider(private val provider: ViewModelProvider) {
    fun get(savingsPlan: SavingsPlan,
            titleType: SavingsPlanViewModelContract.TitleType
    ): SavingsPlanViewModel {
        // The key holds the plan id, so each plan gets its own instance. configureWith runs on
        // every call, even when an existing instance is returned.
        return provider
            .get("savingsPlan${savingsPlan.id}", SavingsPlanViewModel::class.java)
            .apply { input.configureWith(savingsPlan, titleType) }
    }
}
