/*
 * Registers TrackingConfigViewModel in the Dagger multibound ViewModel map under its class key, so
 * code that injects that map can look it up by class.
 */
package de.lanrovo.app.ui.settings.trackingconfig.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.trackingconfig.TrackingConfigViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class TrackingConfigModule {
    @Provides
    @IntoMap
    @ViewModelKey(TrackingConfigViewModel::class)
    fun bindViewModel(viewModel: TrackingConfigViewModel): ViewModel = viewModel
}
