package de.lanrovo.app.ui.settings.appearance.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.appearance.AppearanceViewModel

class AppearanceFragmentModule {

    /**
     * Hands back the same instance, typed as ViewModel, so it can be supplied wherever a ViewModel
     * is expected.
     */
    fun bindViewModel(appearanceViewModel: AppearanceViewModel): ViewModel = appearanceViewModel
}
