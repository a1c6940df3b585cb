/*
 * Registers ChangeTaxExemptionViewModel in the Dagger map of ViewModel instances under its class
 * key, returning the injected instance unchanged.
 */
package de.lanrovo.app.ui.settings.taxexemption.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.taxexemption.ChangeTaxExemptionViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class ChangeTaxExemptionModule {
    @Provides
    @IntoMap
    @ViewModelKey(ChangeTaxExemptionViewModel::class)
    fun bindViewModel(viewModel: ChangeTaxExemptionViewModel): ViewModel = viewModel
}
