/*
 * Dagger module that adds PayoutViewModel to the multibound ViewModel map under its own class key,
 * so it can be looked up by class.
 */
package de.lanrovo.app.ui.payout.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.payout.PayoutViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class PayoutFragmentModule {
    @Provides
    @IntoMap
    @ViewModelKey(PayoutViewModel::class)
    fun bindViewModel(viewModel: PayoutViewModel): ViewModel = viewModel
}
