package de.lanrovo.app.ui.reset.pin.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ResetPinConfirmViewModel

/**
 * Exposes ResetPinConfirmViewModel as a plain ViewModel for injection.
 */
@Module
class ResetPinConfirmFragmentModule {

    @Provides
    fun bindViewModel(viewModel: ResetPinConfirmViewModel): ViewModel = viewModel
}
