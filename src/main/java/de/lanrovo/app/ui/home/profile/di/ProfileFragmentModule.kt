package de.lanrovo.app.ui.home.profile.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.home.profile.controllers.ProfileController
import de.lanrovo.presentation.viewmodels.profile.ProfileViewModel

class ProfileFragmentModule {

    fun provideProfileController(): ProfileController {
        return ProfileController()
    }

    /**
     * Returns the same instance it receives, exposed under the base ViewModel type.
     */
    fun bindViewModel(viewModel: ProfileViewModel): ViewModel = viewModel
}
