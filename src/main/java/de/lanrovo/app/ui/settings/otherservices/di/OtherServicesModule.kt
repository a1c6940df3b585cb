/*
 * Puts OtherServicesViewModel into the Dagger map of ViewModel bindings under its own class key,
 * so a ViewModelProvider.Factory reading that map can create it.
 */
package de.lanrovo.app.ui.settings.otherservices.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.otherservices.OtherServicesViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class OtherServicesModule {
    @Provides
    @IntoMap
    @ViewModelKey(OtherServicesViewModel::class)
    fun bindViewModel(viewModel: OtherServicesViewModel): ViewModel = viewModel
}
