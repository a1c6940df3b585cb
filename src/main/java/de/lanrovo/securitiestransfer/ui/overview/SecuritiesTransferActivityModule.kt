/*
 * Registers AccountTransferViewModel in a Dagger map of ViewModel instances keyed by its class, so
 * a ViewModelProvider.Factory reading that map can supply it.
 */
package de.lanrovo.securitiestransfer.ui.overview

import androidx.lifecycle.ViewModel

import de.lanrovo.securitiestransfer.presentation.AccountTransferViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class SecuritiesTransferActivityModule {
    @Provides
    @IntoMap
    @ViewModelKey(AccountTransferViewModel::class)
    fun bindViewModel(viewModel: AccountTransferViewModel): ViewModel = viewModel

}
