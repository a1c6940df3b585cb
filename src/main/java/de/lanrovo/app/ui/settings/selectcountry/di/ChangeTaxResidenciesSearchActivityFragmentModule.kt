/*
 * Puts the tax-residency search view model into Dagger's view-model map, keyed by its class, so
 * code reading that map can hand it out.
 */
package de.lanrovo.app.ui.settings.selectcountry.di

import androidx.lifecycle.ViewModel

import dagger.Module

import de.lanrovo.presentation.viewmodels.simplesearch.ChangeTaxResidenciesSearchViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides

@Module
abstract class ChangeTaxResidenciesSearchActivityFragmentModule {

    @Module
    class ChangeTaxResidenciesSearchFragmentModule {
        /**
         * Returns the injected instance upcast to ViewModel, so Dagger must be able to build
         * ChangeTaxResidenciesSearchViewModel.
         */
        @Provides
        @IntoMap
        @ViewModelKey(ChangeTaxResidenciesSearchViewModel::class)
        fun bindChangeTaxResidenciesSearchViewModel(viewModel: ChangeTaxResidenciesSearchViewModel): ViewModel = viewModel
    }
}
