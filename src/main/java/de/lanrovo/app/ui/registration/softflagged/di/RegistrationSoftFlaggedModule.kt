/*
 * Registers the soft-flagged registration view model in a Dagger map keyed by its class, so a
 * map-backed factory can create it on request.
 */
package de.lanrovo.app.ui.registration.softflagged.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.registration.softflagged.RegistrationSoftFlaggedViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class RegistrationSoftFlaggedModule {

    @Provides
    @IntoMap
    @ViewModelKey(RegistrationSoftFlaggedViewModel::class)
    fun bindViewModel(viewModel: RegistrationSoftFlaggedViewModel): ViewModel = viewModel
}
