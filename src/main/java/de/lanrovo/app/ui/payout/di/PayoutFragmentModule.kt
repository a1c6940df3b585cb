package de.lanrovo.app.ui.payout.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.payout.PayoutViewModel

class PayoutFragmentModule {
    /**
     * Exposes PayoutViewModel under the base ViewModel type, so it can be bound by that type.
     */
    fun bindViewModel(viewModel: PayoutViewModel): ViewModel = viewModel
}
