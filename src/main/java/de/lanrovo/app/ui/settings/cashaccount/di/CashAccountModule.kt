package de.lanrovo.app.ui.settings.cashaccount.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.cashaccount.CashAccountViewModel

class CashAccountModule {

    /**
     * Returns the given CashAccountViewModel unchanged, typed as ViewModel.
     */
    fun bindViewModel(cashAccountViewModel: CashAccountViewModel): ViewModel = cashAccountViewModel
}
