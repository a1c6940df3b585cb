package de.lanrovo.app.ui.settings.pin.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.pin.ChangePinCurrentPinViewModel

class CurrentPinFragmentModule {

    /**
     * Returns the same instance typed as ViewModel so it can be provided under the base type.
     */
    fun bindViewModel(viewModel: ChangePinCurrentPinViewModel): ViewModel = viewModel
}
