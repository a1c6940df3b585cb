package de.lanrovo.securitiestransfer.ui.information

import androidx.lifecycle.ViewModel
import de.lanrovo.securitiestransfer.presentation.TransferInformationViewModel

internal class TransferInformationActivityModule {

    /**
     * Returns its argument unchanged, exposing the concrete ViewModel as the base ViewModel type.
     */
    fun bindViewModel(viewModel: TransferInformationViewModel): ViewModel = viewModel
}
