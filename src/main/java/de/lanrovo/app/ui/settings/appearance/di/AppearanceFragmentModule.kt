/*
 * Registers AppearanceViewModel as one entry in Dagger's multibound map of ViewModel instances,
 * keyed by its class.
 */
package de.lanrovo.app.ui.settings.appearance.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.appearance.AppearanceViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class AppearanceFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(AppearanceViewModel::class)
    fun bindViewModel(appearanceViewModel: AppearanceViewModel): ViewModel = appearanceViewModel
}
