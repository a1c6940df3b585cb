package de.lanrovo.app.ui.derivativesearch.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.derivativesearch.DerivativeSearchViewModel

class DerivativeSearchActivityModule {
    /**
     * Returns the same instance, exposed as the ViewModel type.
     */
    fun bindViewModel(viewModel: DerivativeSearchViewModel): ViewModel {
        return viewModel
    }
}
