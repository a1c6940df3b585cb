/*
 * Contributes ten entries to Dagger's multibound Map of ViewModel classes to providers. Each entry
 * pairs a @ViewModelKey class with the @Inject-constructed class that Dagger creates for it. A
 * node gets its view model through ViewModelProvider(this, viewModelFactory)[X::class.java], so
 * the key must be exactly the class the node asks for. Two entries with the same key make Dagger's
 * graph fail to build.
 */
package de.lanrovo.profile.personaldata.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.profile.personaldata.documentverification.presentation.ProcessDocumentVerificationViewModel
import de.lanrovo.profile.personaldata.presentation.address.ProfileManualAddressViewModel
import de.lanrovo.profile.personaldata.presentation.citizenship.proofselection.ProofSelectionViewModel
import de.lanrovo.profile.personaldata.presentation.name.entername.EnterNameViewModel
import de.lanrovo.profile.personaldata.presentation.name.personaldatachangestatus.PersonalDataChangeStatusViewModel
import de.lanrovo.profile.personaldata.presentation.phone.newphonenumber.EnterNewPhoneNumberViewModel
import de.lanrovo.profile.personaldata.presentation.phone.puk.enter.EnterPukViewModel
import de.lanrovo.profile.personaldata.presentation.phone.puk.request.RequestPukViewModel
import de.lanrovo.profile.personaldata.presentation.phone.unlock.UnlockViewModel
import de.lanrovo.profile.personaldata.presentation.phone.verify.VerifyPhoneNumberSmsViewModel

/**
 * The view models of the personal data screens, for the DaggerViewModelFactory of the component.
 */
@Module
abstract class PersonalDataViewModelModule {

    /**
     * Requested by EnterNameNode under this class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnterNameViewModel::class)
    abstract fun bindEnterNameViewModel(viewModel: EnterNameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PersonalDataChangeStatusViewModel::class)
    abstract fun bindPersonalDataChangeStatusViewModel(viewModel: PersonalDataChangeStatusViewModel): ViewModel

    /**
     * Requested by ProcessDocumentVerificationNode, which then calls submit on it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProcessDocumentVerificationViewModel::class)
    abstract fun bindProcessDocumentVerificationViewModel(viewModel: ProcessDocumentVerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProofSelectionViewModel::class)
    abstract fun bindProofSelectionViewModel(viewModel: ProofSelectionViewModel): ViewModel

    /**
     * Keyed by the profile subclass, not by ManualAddressViewModel, because ManualAddressNode asks
     * for ProfileManualAddressViewModel::class; a base-class key would not match that lookup.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProfileManualAddressViewModel::class)
    abstract fun bindProfileManualAddressViewModel(viewModel: ProfileManualAddressViewModel): ViewModel

    /**
     * The five phone number change view models below are requested by the screens of that flow.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnterNewPhoneNumberViewModel::class)
    abstract fun bindEnterNewPhoneNumberViewModel(viewModel: EnterNewPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyPhoneNumberSmsViewModel::class)
    abstract fun bindVerifyPhoneNumberSmsViewModel(viewModel: VerifyPhoneNumberSmsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnterPukViewModel::class)
    abstract fun bindEnterPukViewModel(viewModel: EnterPukViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestPukViewModel::class)
    abstract fun bindRequestPukViewModel(viewModel: RequestPukViewModel): ViewModel

    /**
     * Requested by UnlockNode, the screen that must be passed before the phone number change
     * opens.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UnlockViewModel::class)
    abstract fun bindUnlockViewModel(viewModel: UnlockViewModel): ViewModel
}
