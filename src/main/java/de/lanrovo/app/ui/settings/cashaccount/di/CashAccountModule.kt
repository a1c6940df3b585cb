/*
 * Registers CashAccountViewModel in Dagger's ViewModel map under its class key. A factory reading
 * that map can then create it for CashAccountActivity.
 */
package de.lanrovo.app.ui.settings.cashaccount.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.cashaccount.CashAccountViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class CashAccountModule {

    @Provides
    @IntoMap
    @ViewModelKey(CashAccountViewModel::class)
    fun bindViewModel(cashAccountViewModel: CashAccountViewModel): ViewModel = cashAccountViewModel
}
