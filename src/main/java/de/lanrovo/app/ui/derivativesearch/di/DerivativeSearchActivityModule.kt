/*
 * Dagger module that puts DerivativeSearchViewModel into a multibound map of ViewModel instances
 * keyed by its class, so a map-based factory can look it up.
 */
package de.lanrovo.app.ui.derivativesearch.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.derivativesearch.DerivativeSearchViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class DerivativeSearchActivityModule {
    @Provides
    @IntoMap
    @ViewModelKey(DerivativeSearchViewModel::class)
    fun bindViewModel(viewModel: DerivativeSearchViewModel): ViewModel {
        return viewModel
    }
}
