package de.lanrovo.app.ui.shared.smscode

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.smscode.ChangeMobileNumberSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.ChangeReferenceAccountSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.ChangeTaxExemptionSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.InstallationResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.MobileNumberResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.PayoutSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.PinResetSmsCodeViewModel
import de.lanrovo.presentation.viewmodels.smscode.RegistrationSmsCodeViewModel

/**
 * Each bind method returns its argument unchanged but typed as the base ViewModel, so every one of
 * the eight sms-code flows is exposed under the same supertype. A new flow needs its own bind
 * method here to be exposed the same way.
 */
class SmsCodeModule {

    fun bindRegistrationSmsCodeViewModel(viewModel: RegistrationSmsCodeViewModel): ViewModel = viewModel

    fun bindPinResetSmsCodeViewModel(viewModel: PinResetSmsCodeViewModel): ViewModel = viewModel

    fun bindInstallationResetSmsCodeViewModel(viewModel: InstallationResetSmsCodeViewModel): ViewModel = viewModel

    fun bindPayoutSmsCodeViewModel(viewModel: PayoutSmsCodeViewModel): ViewModel = viewModel

    fun bindChangeMobileNumberSmsCodeViewModel(viewModel: ChangeMobileNumberSmsCodeViewModel): ViewModel = viewModel

    fun bindMobileNumberResetSmsCodeViewModel(viewModel: MobileNumberResetSmsCodeViewModel): ViewModel = viewModel

    fun bindChangeTaxExemptionSmsCodeViewModel(viewModel: ChangeTaxExemptionSmsCodeViewModel): ViewModel = viewModel

    fun bindChangeReferenceAccountSmsCodeViewModel(viewModel: ChangeReferenceAccountSmsCodeViewModel): ViewModel = viewModel

}
