/*
 * Adds ChangePinEnterPinViewModel to the Dagger multibound ViewModel map under its own class key;
 * Dagger must be able to construct the parameter it receives.
 */
package de.lanrovo.app.ui.settings.pin.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.pin.enterpin.ChangePinEnterPinViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class ChangePinFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(ChangePinEnterPinViewModel::class)
    fun bindViewModel(viewModel: ChangePinEnterPinViewModel): ViewModel = viewModel
}
