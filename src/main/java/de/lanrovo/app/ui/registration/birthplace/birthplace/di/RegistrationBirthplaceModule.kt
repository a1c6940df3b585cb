/*
 * Dagger module for the birthplace screen. It supplies a BirthplaceController and adds
 * RegistrationBirthplaceViewModel to the multibound ViewModel map, keyed by its class.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.registration.birthplace.birthplace.controller.BirthplaceController
import de.lanrovo.presentation.viewmodels.registration.birthplace.RegistrationBirthplaceViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class RegistrationBirthplaceModule {

    /**
     * Unscoped, so each injection point gets its own controller instance.
     */
    @Provides
    fun provideBirthplaceController(): BirthplaceController = BirthplaceController()

    @Provides
    @IntoMap
    @ViewModelKey(RegistrationBirthplaceViewModel::class)
    fun bindViewModel(viewModel: RegistrationBirthplaceViewModel): ViewModel = viewModel
}
