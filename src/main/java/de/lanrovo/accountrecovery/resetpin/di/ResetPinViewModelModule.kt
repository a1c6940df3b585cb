/*
 * Adds the four PIN reset view models to the multibound ViewModel map, each keyed by its class.
 * Each entry binds a class to its injectable constructor, so a factory reading this map can build
 * the view model by class. A view model not listed here, such as the one in EnterPinNode, needs
 * its own factory.
 */
package de.lanrovo.accountrecovery.resetpin.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.accountrecovery.resetpin.presentation.enterpuk.ResetPinPukViewModel
import de.lanrovo.accountrecovery.resetpin.presentation.newpin.confirm.ConfirmResetPinViewModel
import de.lanrovo.accountrecovery.resetpin.presentation.securityquestion.SecurityQuestionViewModel
import de.lanrovo.accountrecovery.resetpin.presentation.smscode.ResetPinSmsCodeViewModel
import de.lanrovo.coreandroid.di.ViewModelKey

/**
 * The view models of the PIN reset screens.
 */
@Module
abstract class ResetPinViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ResetPinSmsCodeViewModel::class)
    abstract fun bindResetPinSmsCodeViewModel(viewModel: ResetPinSmsCodeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SecurityQuestionViewModel::class)
    abstract fun bindSecurityQuestionViewModel(viewModel: SecurityQuestionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPinPukViewModel::class)
    abstract fun bindResetPinPukViewModel(viewModel: ResetPinPukViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmResetPinViewModel::class)
    abstract fun bindConfirmResetPinViewModel(viewModel: ConfirmResetPinViewModel): ViewModel
}
