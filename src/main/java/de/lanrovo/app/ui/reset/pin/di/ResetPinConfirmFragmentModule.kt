/*
 * Puts ResetPinConfirmViewModel into Dagger's multibound ViewModel map, keyed by its own class, so
 * that it can be looked up by that type.
 */
package de.lanrovo.app.ui.reset.pin.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ResetPinConfirmViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ResetPinConfirmFragmentModule {

    @IntoMap
    @ViewModelKey(ResetPinConfirmViewModel::class)
    @Provides
    fun bindViewModel(viewModel: ResetPinConfirmViewModel): ViewModel = viewModel
}
