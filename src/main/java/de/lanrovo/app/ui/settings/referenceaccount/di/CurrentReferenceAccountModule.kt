package de.lanrovo.app.ui.settings.referenceaccount.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount.CurrentReferenceAccountViewModel

class CurrentReferenceAccountModule {
    /**
     * Returns the same instance, typed as ViewModel, for binding under that type.
     */
    fun bindViewModel(viewModel: CurrentReferenceAccountViewModel): ViewModel = viewModel
}
