/*
 * Registers ChangeCurrentTaxIdViewModel in Dagger's ViewModel map under its class key.
 * CurrentTaxIdFragment's injected factory can then create it.
 */
package de.lanrovo.app.ui.settings.currenttaxid

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.currenttaxid.ChangeCurrentTaxIdViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class CurrentTaxIdModule {
    @Provides
    @IntoMap
    @ViewModelKey(ChangeCurrentTaxIdViewModel::class)
    fun bindViewModel(viewModel: ChangeCurrentTaxIdViewModel): ViewModel = viewModel
}
