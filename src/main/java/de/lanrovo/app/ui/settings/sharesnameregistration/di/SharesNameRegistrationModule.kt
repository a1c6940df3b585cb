/*
 * Registers SharesNameRegistrationViewModel in a Dagger multibound map of ViewModel instances
 * under its own class key, so whatever injects that map can look up this view model by class.
 */
package de.lanrovo.app.ui.settings.sharesnameregistration.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.sharesnameregistration.SharesNameRegistrationViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class SharesNameRegistrationModule {

    @Provides
    @IntoMap
    @ViewModelKey(SharesNameRegistrationViewModel::class)
    fun bindViewModel(viewModel: SharesNameRegistrationViewModel): ViewModel = viewModel
}
