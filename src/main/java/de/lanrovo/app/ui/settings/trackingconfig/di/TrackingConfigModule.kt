package de.lanrovo.app.ui.settings.trackingconfig.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.trackingconfig.TrackingConfigViewModel

/**
 * Exposes TrackingConfigViewModel under the plain ViewModel type.
 */
class TrackingConfigModule {
    fun bindViewModel(viewModel: TrackingConfigViewModel): ViewModel = viewModel
}
