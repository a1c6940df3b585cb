/*
 * Registers ViewTaxExemptionViewModel in the Dagger map of ViewModel instances under its class
 * key, returning the injected instance unchanged.
 */
package de.lanrovo.app.ui.settings.taxexemption.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.taxexemption.ViewTaxExemptionViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class ViewTaxExemptionModule {
    @Provides
    @IntoMap
    @ViewModelKey(ViewTaxExemptionViewModel::class)
    fun bindViewModel(viewModel: ViewTaxExemptionViewModel): ViewModel = viewModel
}
