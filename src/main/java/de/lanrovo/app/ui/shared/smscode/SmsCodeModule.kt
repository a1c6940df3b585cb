/*
 * Registers eight SMS-code view models into a Dagger map multibinding keyed by each view model's
 * class. The flows are registration, PIN reset, installation reset, payout, changing the mobile
 * number, mobile number reset, tax exemption and reference account. Each provider takes the
 * concrete view model, which Dagger builds itself, and returns it typed as ViewModel. Whatever
 * consumes the map can then look up an instance by class alone. Adding a flow means adding one
 * more provider with the same three annotations.
 */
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
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class SmsCodeModule {

    /**
     * Dagger rejects a duplicate map key at compile time, so each ViewModelKey here must name a
     * different class; reusing one when copying a provider breaks the build rather than replacing
     * an entry.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationSmsCodeViewModel::class)
    fun bindRegistrationSmsCodeViewModel(viewModel: RegistrationSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(PinResetSmsCodeViewModel::class)
    fun bindPinResetSmsCodeViewModel(viewModel: PinResetSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(InstallationResetSmsCodeViewModel::class)
    fun bindInstallationResetSmsCodeViewModel(viewModel: InstallationResetSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(PayoutSmsCodeViewModel::class)
    fun bindPayoutSmsCodeViewModel(viewModel: PayoutSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(ChangeMobileNumberSmsCodeViewModel::class)
    fun bindChangeMobileNumberSmsCodeViewModel(viewModel: ChangeMobileNumberSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(MobileNumberResetSmsCodeViewModel::class)
    fun bindMobileNumberResetSmsCodeViewModel(viewModel: MobileNumberResetSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(ChangeTaxExemptionSmsCodeViewModel::class)
    fun bindChangeTaxExemptionSmsCodeViewModel(viewModel: ChangeTaxExemptionSmsCodeViewModel): ViewModel = viewModel

    @Provides
    @IntoMap
    @ViewModelKey(ChangeReferenceAccountSmsCodeViewModel::class)
    fun bindChangeReferenceAccountSmsCodeViewModel(viewModel: ChangeReferenceAccountSmsCodeViewModel): ViewModel = viewModel

}
