/*
 * Contributes MobileNumberResetPhoneNumberViewModel to a Dagger multibound map of ViewModel
 * instances, keyed by its class.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.MobileNumberResetPhoneNumberViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ResetMobileNumberPhoneNumberModule {

    /**
     * Returns the injected instance unchanged, typed as ViewModel so it fits the map's value type.
     */
    @Provides
    @IntoMap
    @ViewModelKey(MobileNumberResetPhoneNumberViewModel::class)
    fun provideMobileNumberResetPhoneNumberViewModel(
        viewModel: MobileNumberResetPhoneNumberViewModel,
    ): ViewModel = viewModel
}
