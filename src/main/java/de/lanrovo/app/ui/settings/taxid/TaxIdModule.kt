package de.lanrovo.app.ui.settings.taxid

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.changetaxid.ChangeTaxIdViewModel

class TaxIdModule {
    /**
     * Binds ChangeTaxIdViewModel for this screen by returning it as a plain ViewModel.
     */
    fun bindViewModel(viewModel: ChangeTaxIdViewModel): ViewModel = viewModel
}
