/*
 * Registers ChangePinCurrentPinViewModel in the Dagger ViewModel map, keyed by its class, and
 * returns the injected instance unchanged as a plain ViewModel.
 */
package de.lanrovo.app.ui.settings.pin.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.pin.ChangePinCurrentPinViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class CurrentPinFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(ChangePinCurrentPinViewModel::class)
    fun bindViewModel(viewModel: ChangePinCurrentPinViewModel): ViewModel = viewModel
}
