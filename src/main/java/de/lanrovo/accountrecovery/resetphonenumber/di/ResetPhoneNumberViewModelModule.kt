/*
 * Dagger module that adds each of the five reset screens' view models to the ViewModel map, keyed
 * by the class given to ViewModelKey, so a lookup by class yields that view model.
 */
package de.lanrovo.accountrecovery.resetphonenumber.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.accountrecovery.resetphonenumber.presentation.enterpuk.ResetPhoneNumberPukViewModel
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.enter.EnterResetPhoneNumberViewModel
import de.lanrovo.accountrecovery.resetphonenumber.presentation.newphonenumber.verify.VerifyResetPhoneNumberViewModel
import de.lanrovo.accountrecovery.resetphonenumber.presentation.oldphonenumber.OldPhoneNumberViewModel
import de.lanrovo.accountrecovery.resetphonenumber.presentation.verifypin.ResetPhoneNumberLoginViewModel
import de.lanrovo.coreandroid.di.ViewModelKey

/**
 * The view models of the phone number reset screens.
 */
@Module
abstract class ResetPhoneNumberViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(OldPhoneNumberViewModel::class)
    abstract fun bindOldPhoneNumberViewModel(viewModel: OldPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPhoneNumberLoginViewModel::class)
    abstract fun bindResetPhoneNumberLoginViewModel(viewModel: ResetPhoneNumberLoginViewModel): ViewModel

    /**
     * The PUK screen's entry; a second binding with the same key would be a duplicate-key error
     * when the graph is built.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ResetPhoneNumberPukViewModel::class)
    abstract fun bindResetPhoneNumberPukViewModel(viewModel: ResetPhoneNumberPukViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnterResetPhoneNumberViewModel::class)
    abstract fun bindEnterResetPhoneNumberViewModel(viewModel: EnterResetPhoneNumberViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerifyResetPhoneNumberViewModel::class)
    abstract fun bindVerifyResetPhoneNumberViewModel(viewModel: VerifyResetPhoneNumberViewModel): ViewModel
}
