package de.lanrovo.app.ui.splash

import androidx.lifecycle.ViewModel

import com.google.android.gms.common.GoogleApiAvailability

import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager
import de.lanrovo.app.core.managers.impls.GoogleApiAvailabilityManagerImpl
import de.lanrovo.presentation.viewmodels.splash.LaunchViewModel

class LaunchActivityModule {

    /**
     * Returns the library's shared instance.
     */
    fun provideApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    /**
     * The manager holds this LaunchActivity instance, so it must not outlive the activity.
     */
    fun provideGoogleApiAvailabilityService(
        activity: LaunchActivity,
        apiAvailability: GoogleApiAvailability
    ): GoogleApiAvailabilityManager =
        GoogleApiAvailabilityManagerImpl(activity, apiAvailability)

    fun bindViewModel(viewModel: LaunchViewModel): ViewModel = viewModel

}
