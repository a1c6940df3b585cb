package de.lanrovo.app.ui.settings.pin.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ChangePinConfirmPinViewModel

class ChangePinConfirmFragmentModule {

    /**
     * Returns the same instance typed as ViewModel so it can be provided under the base type.
     */
    fun bindViewModel(viewModel: ChangePinConfirmPinViewModel): ViewModel = viewModel
}
