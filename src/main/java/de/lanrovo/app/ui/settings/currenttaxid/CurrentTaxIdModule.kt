package de.lanrovo.app.ui.settings.currenttaxid

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.currenttaxid.ChangeCurrentTaxIdViewModel

class CurrentTaxIdModule {
    /**
     * Returns the given ChangeCurrentTaxIdViewModel unchanged, typed as ViewModel.
     */
    fun bindViewModel(viewModel: ChangeCurrentTaxIdViewModel): ViewModel = viewModel
}
