package de.lanrovo.app.ui.reset.mobilenumber.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.MobileNumberResetPhoneNumberViewModel

class ResetMobileNumberPhoneNumberModule {

    /**
     * Hands back the injected instance unchanged, typed as ViewModel so it can be bound under the
     * base type.
     */
    fun provideMobileNumberResetPhoneNumberViewModel(
        viewModel: MobileNumberResetPhoneNumberViewModel,
    ): ViewModel = viewModel
}
