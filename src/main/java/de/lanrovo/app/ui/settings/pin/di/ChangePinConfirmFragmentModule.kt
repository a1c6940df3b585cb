/*
 * Contributes ChangePinConfirmPinViewModel to a Dagger map of ViewModel bindings, keyed by its
 * class, so whatever injects that map can look the instance up.
 */
package de.lanrovo.app.ui.settings.pin.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ChangePinConfirmPinViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class ChangePinConfirmFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(ChangePinConfirmPinViewModel::class)
    fun bindViewModel(viewModel: ChangePinConfirmPinViewModel): ViewModel = viewModel
}
