/*
 * Registers CurrentPhoneNumberViewModel with Dagger in a map keyed by its class.
 */
package de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.currentphonenumber.CurrentPhoneNumberViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class CurrentPhoneNumberModule {

    /**
     * The map entry lets a ViewModelProvider.Factory build this view model by class.
     */
    @Provides
    @IntoMap
    @ViewModelKey(CurrentPhoneNumberViewModel::class)
    fun bindViewModel(viewModel: CurrentPhoneNumberViewModel): ViewModel = viewModel
}
