package de.lanrovo.app.ui.settings.taxexemption.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.taxexemption.ViewTaxExemptionViewModel

class ViewTaxExemptionModule {
    /**
     * Returns the given instance unchanged, exposed under the ViewModel base type.
     */
    fun bindViewModel(viewModel: ViewTaxExemptionViewModel): ViewModel = viewModel
}
