package de.lanrovo.app.ui.settings.sharesnameregistration.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.sharesnameregistration.SharesNameRegistrationViewModel

class SharesNameRegistrationModule {

    /**
     * Returns the same instance, only widened to the ViewModel type.
     */
    fun bindViewModel(viewModel: SharesNameRegistrationViewModel): ViewModel = viewModel
}
