/*
 * Registers RegistrationBirthdateViewModel in Dagger's multibound map of ViewModel instances,
 * keyed by its class, so any consumer of that map can supply this view model.
 */
package de.lanrovo.app.ui.registration.birthdate.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.registration.birthdate.RegistrationBirthdateViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class RegistrationBirthdateModule {

    @Provides
    @IntoMap
    @ViewModelKey(RegistrationBirthdateViewModel::class)
    fun bindViewModel(viewModel: RegistrationBirthdateViewModel): ViewModel = viewModel
}
