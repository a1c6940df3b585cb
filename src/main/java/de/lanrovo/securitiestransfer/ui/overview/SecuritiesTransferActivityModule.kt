package de.lanrovo.securitiestransfer.ui.overview

import androidx.lifecycle.ViewModel

import de.lanrovo.securitiestransfer.presentation.AccountTransferViewModel

/**
 * Exposes the view model under its ViewModel supertype; the same instance is returned.
 */
class SecuritiesTransferActivityModule {
    fun bindViewModel(viewModel: AccountTransferViewModel): ViewModel = viewModel

}
