package de.lanrovo.app.ui.reset.pin.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.presentation.viewmodels.pin.enterpin.ResetEnterPinViewModel

/**
 * Exposes ResetEnterPinViewModel as a plain ViewModel for injection.
 */
@Module
class ResetPinFragmentModule {

    @Provides
    fun bindViewModel(viewModel: ResetEnterPinViewModel): ViewModel = viewModel
}
