/*
 * Puts ResetEnterPinViewModel into Dagger's multibound ViewModel map, keyed by its own class,
 * which is the type ResetPinFragment requests from viewModelFactory.
 */
package de.lanrovo.app.ui.reset.pin.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.presentation.viewmodels.pin.enterpin.ResetEnterPinViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ResetPinFragmentModule {

    @IntoMap
    @ViewModelKey(ResetEnterPinViewModel::class)
    @Provides
    fun bindViewModel(viewModel: ResetEnterPinViewModel): ViewModel = viewModel
}
