/*
 * Supplies the Dagger bindings for the registration experience screen. It builds the controller
 * directly and adds the view model to a map keyed by its class, so a shared factory can look it
 * up.
 */
package de.lanrovo.app.ui.registration.experience.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.registration.experience.controllers.RegistrationExperienceController
import de.lanrovo.presentation.viewmodels.registration.experience.RegistrationExperienceViewModel
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class RegistrationExperienceModule {

    /**
     * This has no scope annotation, so Dagger calls it for every injection and each one gets a new
     * controller.
     */
    @Provides
    fun provideRegistrationExperienceController(): RegistrationExperienceController =
            RegistrationExperienceController()

    @Provides
    @IntoMap
    @ViewModelKey(RegistrationExperienceViewModel::class)
    fun bindViewModel(viewModel: RegistrationExperienceViewModel): ViewModel = viewModel
}
