package de.lanrovo.app.ui.settings.taxexemption.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModel

class ChangeTaxExemptionModule {
    /**
     * Hands back the same instance, only widened to the ViewModel base type.
     */
    fun bindViewModel(viewModel: ChangeTaxExemptionViewModel): ViewModel = viewModel
}
