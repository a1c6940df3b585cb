/*
 * Registers ChangeTaxIdViewModel in the Dagger map of ViewModel instances under its class key and
 * passes the instance through unchanged.
 */
package de.lanrovo.app.ui.settings.taxid

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.changetaxid.ChangeTaxIdViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class TaxIdModule {
    @Provides
    @IntoMap
    @ViewModelKey(ChangeTaxIdViewModel::class)
    fun bindViewModel(viewModel: ChangeTaxIdViewModel): ViewModel = viewModel
}
