/*
 * Supplies the splash screen's dependencies. It provides the shared GoogleApiAvailability
 * instance, a GoogleApiAvailabilityManager built around it for the LaunchActivity being injected,
 * and LaunchViewModel registered in the view model map under its class.
 */
package de.lanrovo.app.ui.splash

import androidx.lifecycle.ViewModel

import com.google.android.gms.common.GoogleApiAvailability

import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager
import de.lanrovo.app.core.managers.impls.GoogleApiAvailabilityManagerImpl
import de.lanrovo.presentation.viewmodels.splash.LaunchViewModel
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class LaunchActivityModule {

    @Provides
    fun provideApiAvailability(): GoogleApiAvailability = GoogleApiAvailability.getInstance()

    /**
     * Needs LaunchActivity itself as a binding, so this module only resolves in a graph that
     * provides that activity.
     */
    @Provides
    fun provideGoogleApiAvailabilityService(
        activity: LaunchActivity,
        apiAvailability: GoogleApiAvailability
    ): GoogleApiAvailabilityManager =
        GoogleApiAvailabilityManagerImpl(activity, apiAvailability)

    @Provides
    @IntoMap
    @ViewModelKey(LaunchViewModel::class)
    fun bindViewModel(viewModel: LaunchViewModel): ViewModel = viewModel

}
