/*
 * Dagger module for the profile screen: it creates a new ProfileController on each request and
 * puts ProfileViewModel into a ViewModel map under its class, so a map-based factory can build it.
 */
package de.lanrovo.app.ui.home.profile.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.home.profile.controllers.ProfileController
import de.lanrovo.presentation.viewmodels.profile.ProfileViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class ProfileFragmentModule {

    @Provides
    fun provideProfileController(): ProfileController {
        return ProfileController()
    }

    @Provides
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    fun bindViewModel(viewModel: ProfileViewModel): ViewModel = viewModel
}
