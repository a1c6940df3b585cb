package de.lanrovo.app.ui.reset.mobilenumber.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.MobileNumberResetPhoneNumberViewModel
import dagger.Provides
import dagger.Module

@Module
class ResetMobileNumberPhoneNumberModule {

    /**
     * Hands back the injected instance unchanged, typed as ViewModel so it can be bound under the
     * base type.
     */
    @Provides
    fun provideMobileNumberResetPhoneNumberViewModel(
        viewModel: MobileNumberResetPhoneNumberViewModel,
    ): ViewModel = viewModel
}
