/*
 * Dagger module that adds the manual birthplace view model to the multibound ViewModel map, keyed
 * by its class through ViewModelKey.
 */
package de.lanrovo.app.ui.registration.birthplace.manualbirthplace.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.registration.manualbirthplace.RegistrationManualBirthplaceViewModel
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides

@Module
class RegistrationManualBirthplaceFragmentModule {

    /**
     * Returns the injected instance as is, typed as ViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationManualBirthplaceViewModel::class)
    fun bindViewModel(viewModel: RegistrationManualBirthplaceViewModel): ViewModel = viewModel
}
